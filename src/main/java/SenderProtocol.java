/**
 * Holds a block flag that DataSource polls: send sets it, so generateData hands over one chunk and
 * stops until acceptData clears it; received packets and timeouts are only logged.
 */
public class SenderProtocol implements ChannelReceiver, TimerListener {
	private boolean block;
	// constructor
	SenderProtocol() {
		block = false;
	}
	boolean isBlocked() {
		return block;
	}
	void acceptData() {
		block = false;
	}
	void blockData() {
		block = true;
	}
	void send(Data d) {
		blockData();
	}
	public void receive(Packet p) {
		Simulator.getInstance().log("sender protocol receives " + p);
	}
	public void timeout(Timer t) {
		Simulator.getInstance().log("*** sender protocol timeouts ***");
	}
}
