// an interface for class that can be a receiver of the communication channel
public interface ChannelReceiver {
	// the subroutine that deliver the packet form the sender 
    // to the receiver    
	public void receive(Packet p);
}
