/*
 * Dialog fragment that asks the user to hold the phone against a tag and, as a ValueListener,
 * shows each value reported to it. It registers with the host's listener on every resume and
 * unregisters on detach.
 */
package app.alarm.dialog;

import android.os.Bundle;

import app.ui.base2.BaseDialogFragment;
import app.ui.base2.FragmentHost;
import app.ui.base2.ValueListener;

import se.dravavia.utforarapp.R;

/**
 * Dialog fragment for scanning a tag
 */
public class TagReaderFragment extends BaseDialogFragment<FragmentHost> implements ValueListener {

    @Override
    public String getScreenName() {
        return "Tag Reader";
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        dialogWrapper.setTitleResource(R.string.scan_tag);
        dialogWrapper.setMessageResource(R.string.put_phn_against_tag);
        dialogWrapper.showCancelButton();
    }

    @Override
    public void onValueChanged(String tag) {
        // Both callbacks replace the message with a formatted string that includes the reported
        // tag text.
        dialogWrapper.setMessage(String.format(getString(R.string.tag_scanned), tag));
    }

    @Override
    public void onValueCleared(String tag) {
        dialogWrapper.setMessage(String.format(getString(R.string.yubico_scanned), tag));
    }

    @Override
    public void onDetach() {
        listener.removeValueListener(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.addValueListener(this);
    }
}
