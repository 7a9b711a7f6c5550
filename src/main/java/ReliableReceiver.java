public class ReliableReceiver implements ChannelReceiver {
	private Packet[] window; //window to store a list of packet 
	private Channel channel; //link to the channel object used to send the ACK back to the sender
	private DataSink sink; //link to the sink object for the current dataChunk
	private int expectedSeqNum; // the seqNum the receiver expected to receive
	private Packet sentPacket; //the packet last sent back to the sender
	private static final boolean doSelectiveRepeat = true;

//the constructor
	ReliableReceiver(Channel c, int windowSize, DataSink s) {
		channel = c;
		window = new Packet[windowSize];
		sink = s;
		expectedSeqNum = 1;	// set the packetNum the receiver expect to receive next
		// ACK 0 means nothing delivered yet, so a packet arriving early still gets a reply.
		sentPacket = new Packet(0, null);
	}

//subroutine to receive the packet from the sender and process accordingly
	public void receive(Packet packet) {
		Simulator.getInstance().log("reliable receiver receives " + packet);

		//check if the current packet is in the range of window
		//if it belongs to the range, then store it in the current window
		if (packet.getSeqNum() >= expectedSeqNum) {
			// The window covers expected..expected+length-1, so seqNum % length gives each of
			// these its own slot. For example, with length 10 and expected 5, seq 14 goes to slot
			// 4.
			if (packet.getSeqNum() - expectedSeqNum < window.length)
				window[packet.getSeqNum() % window.length] = packet;
			else
				Simulator.getInstance().log("reliable receiver received packet beyond window [" + expectedSeqNum + " -> " + (expectedSeqNum + window.length -1) + "]: " + packet);
		}

//if the received packet is expected, deliver the consecutive buffered packets and update the ACK
		if (packet.getSeqNum() == expectedSeqNum) {
			// The expected packet was just stored, so the loop delivers at least once and
			// lastDelivered ends at least at expectedSeqNum.
			int lastDelivered = 0; // keep track of the last delivered dataChunk
			// deliver the buffered packets in order, starting at the expected one,
			// until a gap in the window is reached
			for (int i = expectedSeqNum; i < expectedSeqNum + window.length
					&& window[i % window.length] != null; i++) {
				lastDelivered = i;	//remember the last delivered sequence number
				sink.deliverData(window[i % window.length].getDataChunk());		
				window[i % window.length] = null;
			}
			expectedSeqNum = lastDelivered + 1; 
			sentPacket = new Packet(lastDelivered, null); //send the ACK for the lastDelivered packet
		}

		// An ACK is sent for every arrival, including duplicates and out-of-window packets,
		// repeating the last cumulative ACK.
		channel.send(sentPacket);
		Simulator.getInstance().log("reliable receiver sent " + sentPacket);
	}
}
