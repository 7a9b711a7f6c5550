// class Data represents one numbered data chunk handed from the source to the sink
public class Data {
    private int value; // the number of the data chunk

    Data(int v) {
	value = v;
    }
    int getValue() {
	return value;
    }
    /**
     * The log shows a chunk by its number, e.g. chunk 3 as Data(3).
     */
    public String toString() {
	return "Data(" + value + ")";
    }
}
