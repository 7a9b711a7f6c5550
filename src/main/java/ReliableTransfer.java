public class ReliableTransfer {
    public static void main(String args[]) {
	int numDataChunks = 10;  //default number of data chunks
	int windowSize = 10;	  //default size of the window
	double timeout = 1.0;	 // default value for the timeout for the sender	
	double transmissionDelay = 0.0001;
	double propagationDelay = 0.01;
	double dropProbability = 0.0;

	// the usage of the java command shall be
	// java ReliableTransfer [configfile]
	if (args.length > 0) {
	    try { // try reading the config file
		// ConfigReader does not throw on read errors, but a missing key yields null and parsing
		// null throws. Once a file is given, all six keys are required, and any missing or
		// misspelled key exits here.
		ConfigReader config = new ConfigReader(args[0]);	// if the configfile is properly created, assign the value from the config file to the variables			
		numDataChunks = Integer.parseInt(config.getValue("numDataChunks"));
		windowSize = Integer.parseInt(config.getValue("windowSize"));
		timeout = Double.parseDouble(config.getValue("timeout"));
		transmissionDelay =  Double.parseDouble(config.getValue("transmissionDelay"));
		propagationDelay = Double.parseDouble(config.getValue("propagationDelay"));
		dropProbability = Double.parseDouble(config.getValue("dropProbability"));
	    } catch (Exception e) {			
		e.printStackTrace();
		System.err.println("ReliableTransfer: ERROR: Cannot parse config-file " + args[0] + ".");
		System.err.println("\tPlease check your config file for spelling errors and try again.");
		System.exit(1);
	    }
	}

	Channel channelA = new Channel("sender channel");  // construct the channel object for sending the packet to the receiver		
	channelA.setTransmissionDelay(transmissionDelay);
	channelA.setPropagationDelay(propagationDelay);
	channelA.setDropProbability(dropProbability);
	// ACKs use their own channel with the same delay and drop settings, so ACKs can be lost as
	// well.
	Channel channelB = new Channel("receiver channel");  //construct the channel for the ACK to be send back		
	channelB.setTransmissionDelay(transmissionDelay);
	channelB.setPropagationDelay(propagationDelay);
	channelB.setDropProbability(dropProbability);

	ReliableSender sender = new ReliableSender(channelA, windowSize, timeout); // construct the sender		
	// Must be set before run(), which calls the source without a null check.
	Simulator.getInstance().setDataSource(new DataSource(sender, numDataChunks));  // give the simulator its data source

	DataSink sink = new DataSink(numDataChunks);  // construct the sink handler
	// Data path: sender to channelA to receiver; ACK path: receiver to channelB to sender.
	channelA.setReceiver(new ReliableReceiver(channelB, windowSize, sink));	 // connect the channel and the receiver
	channelB.setReceiver(sender);

	Simulator.getInstance().run();
    }
}
