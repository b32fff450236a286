/*
 * Sends command 61 describing a data block, then streams the block to the lock in fixed-size
 * chunks as command 62, followed by command 63. It then drops the connection and reconnects every
 * two seconds for up to three minutes. Once reconnected it logs in again through the supplied
 * LoginCommand, with one adapter-reset retry if that login fails. Finally it polls for completion
 * through the inherited waitForCompletion, up to two minutes. Progress goes to the optional
 * progressListener in whole percent.
 */
package bt.lock.commands;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;

import app.notify.bluetooth.CachedPayload;
import app.bluetooth.source.Action2;
import app.bluetooth.source.DataBlock;
import app.bluetooth.source.FramedInputStream;
import app.bluetooth.source.FramedOutputStream;
import app.bluetooth.state.LockCallback;
import app.bluetooth.state.registry.AdapterResetTask;
import app.bluetooth.state.registry.BtConnection;

import se.dravavia.utforarapp.managers.bt.commonlock.TimedOutException;
import timber.log.Timber;

/**
 * Sends a data block to the lock in chunks, then waits for the lock to come
 * back, reconnects and logs in again.
 */
public class WaitForLockCommand extends LongRunningCommand
{
    /**
     * May stay null, in which case no progress is reported.
     */
    public LockCallback progressListener;
    public DataBlock keyData;
    public LoginCommand loginCommand;

    public WaitForLockCommand(DataBlock keyData, LoginCommand loginCommand)
    {
        // This limit covers only the final completion polling. The reconnect phase has its own
        // three-minute limit.
        super(120000L); // 2 minuter

        this.keyData = keyData;
        this.loginCommand = loginCommand;
    }

    @Override
    public int getCommandId()
    {
        return 61;
    }

    @Override
    public byte[] getPayload() throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        // One version byte, the total length, the sequence, then the chunk count minus one.
        // keyData.flags serves as the chunk size, so it must be nonzero: a 1024-byte block with
        // flags 256 sends 3.
        dos.write(keyData.version.versionNumber);
        dos.writeInt(keyData.length);
        dos.writeInt(keyData.sequence);
        dos.writeShort(keyData.length / keyData.flags - 1);
        dos.write(keyData.data);

        return baos.toByteArray();
    }

    // Custom execute to send every chunk of the data block.
    @Override
    public void execute(CachedPayload payload, Action2 action) throws IOException
    {
        BtConnection bt = (BtConnection) action;
        // Does not call super.execute. It reads and checks the lock's reply to this command before
        // streaming any chunks.
        ResponseHeader header = new ResponseHeader(bt.input);
        header.checkStatus();

        // Order matters: every chunk, then the idle command, then a short pause, then
        // action.perform(), the same call used below to close an existing connection.
        new KeyDataSender().send(payload, action);
        new IdleCommand().send(payload, action);

        // Short pause before closing the connection.
        try
        {
            Thread.sleep(500);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }

        action.perform();

        // Three-minute reconnect window, checked after each two-second sleep.
        long timeout = System.currentTimeMillis() + 180000L;

        while (true)
        {
            try
            {
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }

            if (System.currentTimeMillis() > timeout)
            {
                throw new TimedOutException();
            }
            else
            {
                try
                {
                    // A failed connect skips the login and tries again on the next pass.
                    bt.connect();
                }
                catch (IOException e)
                {
                    Timber.i("Retrying in two seconds...");
                    continue;
                }

                // Without a login command the loop ends right after a successful connect.
                if (loginCommand != null)
                {
                    try
                    {
                        loginCommand.send(payload, action);
                    }
                    catch (Exception e)
                    {
                        Timber.i(e, "Got exception :");
                        // Recovery path: close any open socket, reset the adapter on a new thread,
                        // rebuild the streams and try the login once more. A second failure
                        // propagates.
                        if (BtConnection.socket != null)
                        {
                            Timber.i("Connection already exists, closing this first.");
                            bt.perform();
                        }

                        bt.thread = new Thread(new AdapterResetTask(bt));

                        // The thread starts while this thread holds bt's monitor, so a notify from
                        // the task cannot take effect until wait releases it. wait returns on
                        // notify or after connectTimeout.
                        synchronized (bt)
                        {
                            bt.thread.start();
                            try
                            {
                                bt.wait(bt.connectTimeout);
                            }
                            catch (InterruptedException e1)
                            {
                                Thread.currentThread().interrupt();
                                bt.thread.interrupt();
                                throw new InterruptedIOException();
                            }
                        }

                        if (bt.lastError != null)
                        {
                            throw bt.lastError;
                        }

                        // The socket is still missing if the reset did not finish in time.
                        if (BtConnection.socket == null)
                        {
                            bt.thread.interrupt();
                            throw new TimedOutException();
                        }

                        // Fresh framed streams wrap the reset socket, replacing the streams of the
                        // old connection.
                        bt.input = new DataInputStream(new FramedInputStream(BtConnection.socket.getInputStream(), bt.readTimeout));
                        bt.output = new DataOutputStream(new FramedOutputStream(BtConnection.socket.getOutputStream()));

                        Timber.i("Finished opening lock connection.");

                        loginCommand.send(payload, action);
                    }
                }

                // The loop ends after one successful connect and login. Connect failures alone
                // keep it running.
                break;
            }

        }

        // Polls with the 120-second limit from the constructor.
        waitForCompletion(payload, action);
    }

    /**
     * Command 63 with the default payload, sent after the last chunk.
     */
    public class IdleCommand extends LockCommand
    {

        @Override
        public int getCommandId()
        {
            return 63;
        }
    }

    public class KeyDataSender extends LockCommand
    {
        public DataBlock.ChunkIterator chunk;

        @Override
        public int getCommandId()
        {
            return 62;
        }

        @Override
        public void writePayload(DataOutputStream output) throws IOException
        {
            // The sequence is the byte offset reached before this chunk. With a 256-byte chunk
            // size it runs 0, 256, 512 and so on.
            int block = chunk.bytesReturned;
            byte[] data = chunk.nextElement();
            int realSize = data.length;

            int chunkSize = chunk.chunkSize;

            // Add 6 for sequence number and chunk actual size short.
            output.writeInt(chunkSize + 6);

            output.writeInt(block); // sequence
            output.writeShort(realSize); // chunk actual size
            output.write(data, 0, realSize); // chunk data

            // Fill up the remainder of the frame by padding with -1's
            if (realSize < chunkSize)
            {
                byte[] pad = new byte[chunkSize - realSize];
                for (int i = 0; i < pad.length; i++)
                {
                    pad[i] = (byte) 0xff;
                }

                output.write(pad);
            }
        }

        @Override
        public void send(CachedPayload payload, Action2 action)
                throws IOException
        {
            // A fresh iterator is made on each send, so sending again starts from the first chunk.
            chunk = keyData.new ChunkIterator(keyData.flags);

            // Each chunk is acknowledged before the next one is sent, and the failed flag stops
            // the loop between chunks.
            while (chunk.hasMoreElements() && !failed)
            {
                BtConnection bt = (BtConnection) action;

                writeHeader(bt.output);
                bt.output.flush();

                ResponseHeader header = new ResponseHeader(bt.input);
                header.checkStatus();

                // Progress is computed in tenths of a percent and shown in whole percent. For
                // example, 512 of 1024 bytes gives 500, which is shown as 50.
                final int progress = (int) ((chunk.bytesReturned * 1000) / keyData.length);

                if (progressListener != null)
                {
                    progressListener.onProgress(progress / 10);
                }
            }
        }
    }
}
