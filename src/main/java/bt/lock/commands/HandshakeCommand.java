/*
 * Marks command 40 as long-running, so it is followed by completion polling.
 */
package bt.lock.commands;

public class HandshakeCommand extends LongRunningCommand
{
    @Override
    public int getCommandId()
    {
        return 40;
    }
}
