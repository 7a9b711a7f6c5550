// class DataSource reflects the source side of the data transmission
public class DataSource {
    private ReliableSender sender; // the sender object which the data chunks are handed to
    private int numDataChunks; // the amount of data chunks suppose to be transmitted
    private int counter; // the value of the next data chunk to be sent

	//a constructor to initialize instance variables
    DataSource(ReliableSender s, int n) {
	sender = s;
	numDataChunks = n;
	counter = 1; //initialize the next data chunk to be sent equal to 1
    }
    boolean canDeliverData() {
		// return true if the counter is smaller than the number of chunks to send 
        //and when the sender is ready to accept new packet
	return counter <= numDataChunks && !sender.isBlocked(); 
    }
    /**
     * Called before every simulator step. Hands chunks over until all n are sent or the sender
     * blocks; a sender unblocked by an event gets more data on the next loop.
     */
    void generateData() {
		//while the sender object is ready or willing to accept new data
	while (counter <= numDataChunks && !sender.isBlocked()) {
	    Data d = new Data(counter);  //initialize the next data chunk with the current counter
	    counter++; //increment the counter
	    sender.send(d); //hand the data chunk to the sender
	}
    }
}
