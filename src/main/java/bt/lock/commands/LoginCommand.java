/*
 * Runs the login exchange with the lock. It sends command 10 with the key's validity window and
 * the phone's clock, then reads the lock's challenge reply. It then either derives a session key
 * from the key data and the challenge, or asks the server for a temporary key when the lock's
 * clock is outside the window. The session key goes out as the inner command 11. An optional
 * nextCommand has its header sent right after the login header, and it runs in place of the
 * session key step. Failures are mapped to LockException codes, and the listener hears about
 * connect, key data, state and disconnect events.
 */
package bt.lock.commands;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

import app.notify.bluetooth.CachedPayload;
import app.client.core.managers.bluetooth.crypto.BlockDigest;
import app.bluetooth.source.Action2;
import app.bluetooth.state.registry.BtConnection;
import app.data.repository.LockError;
import app.device.control.ControlListener;
import app.alarm.service.InitialDataLoader;
import app.util.AppUtils;

import se.dravavia.utforarapp.managers.bt.commonlock.LockException;
import se.dravavia.utforarapp.managers.bt.commonlock.TimedOutException;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetTemporaryKeyAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.gettemporarykey.TemporaryKeySentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.TBDNDto;
import timber.log.Timber;

public class LoginCommand extends LockCommand
{
    /**
     * When set, its header follows the login header, it is executed instead of the session key
     * command, and formatVersion reports 1.
     */
    public LockCommand nextCommand;
    public CachedPayload payload;
    public boolean temporaryKeyAllowed;
    public ControlListener listener;
    public InitialDataLoader dm80Client;

    public LoginCommand(CachedPayload payload, boolean temporaryKeyAllowed, LockCommand nextCommand, InitialDataLoader dm80Client, ControlListener listener)
    {
        this.payload = payload;
        this.temporaryKeyAllowed = temporaryKeyAllowed;
        this.nextCommand = nextCommand;
        this.listener = listener;
        this.dm80Client = dm80Client;
    }

    @Override
    public int getCommandId()
    {
        return 10;
    }

    @Override
    public int formatVersion()
    {
        return nextCommand == null ? 0 : 1;
    }

    @Override
    public byte[] getPayload() throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Three 6-byte dates (valid from, valid until, now) and a trailing 1 give a 19-byte
        // payload.
        writeDate(payload.validFrom, baos);
        writeDate(payload.validUntil, baos);
        writeDate(AppUtils.now(), baos);
        baos.write(1);

        return baos.toByteArray();
    }

    @Override
    public void execute(CachedPayload payload, Action2 action) throws IOException
    {
        try
        {
            BtConnection bt = (BtConnection) action;
            // The action must be a BtConnection, or the cast throws ClassCastException. The reply
            // header and extraLength challenge bytes are read straight from its input.
            ChallengeResponse response = new ChallengeResponse(bt.input);

            // Check for valid date.
            Date lockTime = response.time;

            // Both the phone's clock and the lock's reported clock are tested against the same
            // validFrom to validUntil window.
            boolean appHasValidDate = AppUtils.isBetween(AppUtils.now(), payload.validFrom, payload.validUntil);
            boolean lockHasValidDate = AppUtils.isBetween(response.time, payload.validFrom, payload.validUntil);

            // Three outcomes. If both clocks are valid, send the challenge. If only the phone is
            // valid, fetch a temporary key. If the phone is not valid, continue only when
            // temporary keys are allowed, otherwise fail with code 71.
            if (appHasValidDate)
            {
                if (!lockHasValidDate)
                {
                    listener.onConnected();
                    Timber.i("Lock doesn't have valid date. Fetching temporary TBDN from DM80.");

                    // Returns as soon as the request is subscribed. The key arrives later on the
                    // observer, outside this try block.
                    fetchTemporaryKey(lockTime, action);
                }
                else
                {
                    Timber.i("Sending challenge to lock.");
                    sendChallenge(payload, action, response);
                }
            }
            else
            {
                if (!temporaryKeyAllowed)
                {
                    throw new LockException(71);
                }

                Timber.i("Using temporary tbdn to send login challenge.");
                sendChallenge(payload, action, response);
            }

        }
        catch (TimedOutException e)
        {
            Timber.e(e, "");
            // A timeout anywhere in the exchange is reported as code 135.
            throw new LockException(135);
        }
        catch (LockException e)
        {
            Timber.e(e, "");
            throw e;
        }
        catch (IOException e)
        {
            Timber.e(e, "Status code: %s", 120);
            // Any other I/O failure is reported as code 120.
            throw new LockException(120);
        }
    }


    @Override
    public void writeHeader(DataOutputStream output) throws IOException
    {
        // The login header goes first and the chained command's header follows in the same stream,
        // before any session key is sent.
        super.writeHeader(output);

        if (nextCommand != null)
        {
            nextCommand.writeHeader(output);
        }
    }

    public final void fetchTemporaryKey(Date lockTime, final Action2 step) throws IOException
    {
        // Colons are stripped from the label, so "AA:BB" becomes "AABB".
        String address = payload.label.replace(":", "");
        GetTemporaryKeyAction keyAction = new GetTemporaryKeyAction();
        TemporaryKeySentData data = new TemporaryKeySentData();
        data.deviceAddress = address;
        data.lockTime = lockTime;
        keyAction.setTemporaryKeySentData(data);

        // On success, step.perform() runs before the converted key reaches listener.onData, and an
        // exception from either is reported as CONNECTION_FAILED. A server error is reported as
        // INVALID_KEYS.
        dm80Client.serverHandler.addAction(keyAction, dm80Client.userSession.getDepartmentGuid(), false).x().subscribe(new SingleObserver<TBDNDto>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
            }

            @Override
            public void onSuccess(TBDNDto tbdnDto)
            {
                try
                {
                    Timber.i("Successfully fetched temporary TBDN from DM80, proceeding with the login command.");
                    step.perform();
                    listener.onData(AppUtils.toTbdn(tbdnDto));
                }
                catch (Exception e)
                {
                    Timber.e(e, "Failed to fetch temporary TBDN from DM80 with exception.");
                    listener.onStateChanged(LockError.CONNECTION_FAILED);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                Timber.w("Failed to fetch temporary TBDN from DM80.");
                listener.onStateChanged(LockError.INVALID_KEYS);
            }
        });
    }

    public final void sendChallenge(CachedPayload payload, Action2 action, ChallengeResponse response) throws IOException
    {
        // The status is checked before the challenge bytes are used.
        response.checkStatus();

        byte[] challenge = response.challenge;
        byte[] key = payload.data;
        byte[] sessionKey = new byte[16];

        // Feeds the key bytes and then the challenge into the digest, fills the rest of its buffer
        // with the count of free bytes, processes and encrypts it, and takes 16 bytes of out at
        // outOffset as the session key. For example, with a 16-byte buffer and bufferPos 10, six
        // bytes of value 6 are added. A full buffer gets no padding, because b is 0 and the loop
        // does not run.
        BlockDigest d = new BlockDigest();

        d.update(key, 0, key.length);
        d.update(challenge, 0, challenge.length);
        // Pad the rest of the data buffer with the number of free bytes.
        int i = d.bufferPos;
        byte b = (byte) (d.buffer.length - i);

        while (i < d.buffer.length)
        {
            d.buffer[i] = b;
            i++;
        }

        d.processBlock(d.buffer);
        d.encryptBlock(d.buffer);
        d.encryptBlock(d.scratch);
        // out must hold at least outOffset + 16 bytes.
        System.arraycopy(d.out, d.outOffset, sessionKey, 0, 16);
        // Reset for the next block.
        d.reset();


        // Prepare session key command.
        LockCommand sessionKeyCommand = new SessionKeyCommand(sessionKey);

        BtConnection bt = (BtConnection) action;
        // Only the session key header is written and flushed here. The chosen execute below reads
        // the reply.
        sessionKeyCommand.writeHeader(bt.output);
        bt.output.flush();

        // Without a chained command the session key command runs. Otherwise the chained command,
        // whose header went out with the login, runs in its place.
        if (nextCommand == null)
        {
            sessionKeyCommand.execute(payload, action);
        }
        else
        {
            nextCommand.execute(payload, action);
        }

        Timber.i("BT LoginCommand succeeded.");
        // Reached only when the execute above returns without throwing.
        listener.onDisconnected();
    }

    public final void writeDate(Date date, OutputStream output) throws IOException
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Each field is written with write(), which keeps the low 8 bits. The year is stored as an
        // offset from 2000, so only offsets 0 to 255 survive, and the whole date takes 6 bytes.
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        output.write(year);
        output.write(month + 1); // Calendar months are zero-based
        output.write(day);
        output.write(hours);
        output.write(minutes);
        output.write(seconds);
    }

    /**
     * Command 11, whose payload is the 16-byte key derived in sendChallenge.
     */
    public class SessionKeyCommand extends LockCommand
    {
        public byte[] sessionKey;

        public SessionKeyCommand(byte[] sessionKey)
        {
            this.sessionKey = sessionKey;
        }

        @Override
        public int getCommandId()
        {
            return 11;
        }

        @Override
        public byte[] getPayload()
        {
            return sessionKey;
        }
    }


    /**
     * Reads the common response header, then exactly extraLength challenge bytes. readFully blocks
     * until all of them arrive or the stream ends.
     */
    public class ChallengeResponse extends ResponseHeader
    {
        public byte[] challenge;

        @SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
        public ChallengeResponse(DataInputStream input) throws IOException
        {
            super(input);
            challenge = new byte[extraLength];

            input.readFully(challenge);
        }
    }
}
