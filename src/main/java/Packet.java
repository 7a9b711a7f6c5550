public class Packet {
    private int seqNum; // the sequence of the current packet
    private Data dataChunk; //the payload of the current packet

    /**
     * ACK packets carry a null data chunk and use seqNum as the acknowledged number.
     */
    Packet(int s, Data d) {
	seqNum = s;
	dataChunk = d;
    }
    int getSeqNum() {
	return seqNum;
    }
    Data getDataChunk() {
	return dataChunk;
    }
    public String toString() {
	return "Packet(" + seqNum + ", " + dataChunk + ")";
    }
}
