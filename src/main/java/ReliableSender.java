import java.util.LinkedList;
import java.util.List;

// class ReliableSender is the sliding-window sender of the reliable transfer
public class ReliableSender extends SenderProtocol {
	private Channel channel; //the channel the packets are sent on
	private int windowSize; //the maximum number of unacknowledged packets
	private double timeout; //the time to wait for an ACK before a retransmission
	private Timer timer; //the only timer, driving the retransmission
	private List unacked; //the sent packets not yet acknowledged, oldest first
	private int nextSeqNum; //the seqNum of the next packet to send

//the constructor
	ReliableSender(Channel c, int w, double t) {
		channel = c;
		windowSize = w;
		timeout = t;
		timer = new Timer(this);
		unacked = new LinkedList();
		nextSeqNum = 1; //the receiver expects 1 first
	}

//wrap the data chunk in a packet, keep it for retransmission and send it
	void send(Data d) {
		Packet packet = new Packet(nextSeqNum, d);
		nextSeqNum++;
		// Start the timer only for the first outstanding packet; restarting it on every send would
		// delay the oldest packet's retransmission.
		if (unacked.isEmpty())
			timer.start(timeout); //the timer runs while anything is unacknowledged
		unacked.add(packet);
		channel.send(packet);
		Simulator.getInstance().log("reliable sender sent " + packet);
		// With windowSize 4, four outstanding packets block a fifth send until an ACK arrives.
		if (unacked.size() >= windowSize)
			blockData(); //the window is full, stop the data source
	}

//process a cumulative ACK: all packets up to its seqNum arrived
	public void receive(Packet p) {
		Simulator.getInstance().log("reliable sender receives " + p);
		// A stale ACK returns before the timer is touched.
		if (unacked.isEmpty() || p.getSeqNum() < ((Packet)unacked.get(0)).getSeqNum())
			return; //an old ACK changes nothing
		while (!unacked.isEmpty() && ((Packet)unacked.get(0)).getSeqNum() <= p.getSeqNum())
			unacked.remove(0); //slide the window
		if (unacked.isEmpty())
			timer.stop();
		else
			timer.start(timeout);
		acceptData();
	}

//resend the oldest unacknowledged packet and restart the timer
	public void timeout(Timer t) {
		Simulator.getInstance().log("*** reliable sender timeouts ***");
		// Assumes unacked is non-empty; receive stops the timer when it empties.
		Packet packet = (Packet)unacked.get(0);
		channel.send(packet);
		Simulator.getInstance().log("reliable sender retransmitted " + packet);
		timer.start(timeout);
	}
}
