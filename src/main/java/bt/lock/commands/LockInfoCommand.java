package bt.lock.commands;

/**
 * Command - Get information about the lock.
 *
 */
public class LockInfoCommand extends LongRunningCommand {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCommandId() {
		// Command id 41. All other behaviour is inherited from LongRunningCommand.
		return 41;
	}
}
