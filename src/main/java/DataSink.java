// class DataSink reflects the sink side of the data transmission work
public class DataSink {
    private int expected; // the sequence number the sink expected to receive
    private int finalExpected; // the sequence number of the last expected data to receive

    // a constructor to initialize instance variables
    DataSink(int f) {
	expected = 1;
	finalExpected = f;
    }
    void deliverData(Data dataChunk) {
	// Chunks must arrive exactly as 1..f in order; a gap or a duplicate stops the simulation.
	if (dataChunk.getValue() == expected) {
	    // expected is not advanced past f, so a later chunk other than f is reported as wrong.
	    if (dataChunk.getValue() == finalExpected)
		Simulator.getInstance().log("*** The data sink has successfully received all data ***");
	    else
		expected = dataChunk.getValue()+1;  //to receive the next sequence
	} else {
	    Simulator.getInstance().log("*** The data sink has received the wrong data! Expected " + expected + ", got " + dataChunk.getValue() + " ***");
	    Simulator.getInstance().stop(); //stop the transfer
	}
    }
}
