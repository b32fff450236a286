/*
 * Feeds alarm rows to a RecyclerView. Each alarm is drawn as a card, as an undo panel after it is
 * swiped, or as neither panel once it is rejected. The host sets an AlarmActionListener, and card
 * clicks, swipes, undo and reject all go out through it, while the alarms list itself is replaced
 * from outside. On its first attach the adapter builds a swipe helper around AlarmSwipeCallback,
 * and on each attach it moves that helper onto the new view. Rows whose time reads as the "now"
 * string blink while on screen, and the blink stops on accept, on click and on recycling.
 */
package app.alarms.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import d.s.e.o_2;

import app.data.FeatureManager;
import app.session.SessionUserPrefs;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.domain.Dm80Feature;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder> {
    public final Context context;
    public final SessionUserPrefs settings;
    /**
     * Null until assigned from outside; getItemCount treats null as empty, so binding only happens
     * once a list is set.
     */
    public List<Alarm> alarms;
    /**
     * Replaced on every attach in onAttachedToRecyclerView.
     */
    public RecyclerView recyclerView;
    public FeatureManager features;
    /**
     * May be null; the card click checks it, but the undo, reject and swipe paths call it without
     * a check, so it has to be set before rows can be swiped.
     */
    public AlarmActionListener listener;
    /**
     * Created lazily on the first attach and kept afterwards, so one helper moves between recycler
     * views.
     */
    private o_2 itemTouchHelper;

    public static class AlarmViewHolder extends RecyclerView.ViewHolder {
        public final View cardView;
        public final View undoView;
        public final TextView timeText;
        public final TextView nameText;
        public final TextView alarmTypeText;
        public final TextView undoButton;
        public final TextView rejectButton;
        public final TextView undoAlarmTypeText;
        public final TextView ownerText;
        public final TextView ssnText;
        public final View colorView;
        public final TextView extraInfoText;
        public final TextView indoorPositionText;

        /**
         * Finds the two panels first and then looks up their children inside each, so
         * list_item_alarm must hold card_include and undo with these ids; a missing panel makes
         * the child lookups throw NullPointerException.
         */
        public AlarmViewHolder(View itemView) {
            super(itemView);

            // Get the parents
            cardView = itemView.findViewById(R.id.card_include);
            undoView = itemView.findViewById(R.id.undo);

            // Get the children
            timeText = cardView.findViewById(R.id.time);
            nameText = cardView.findViewById(R.id.name);
            ssnText = cardView.findViewById(R.id.social_security_nbr);
            alarmTypeText = cardView.findViewById(R.id.alarm_type);
            colorView = cardView.findViewById(R.id.alarm_color);
            extraInfoText = cardView.findViewById(R.id.extra_info_field);
            indoorPositionText = cardView.findViewById(R.id.inddor_position_name);

            undoButton = undoView.findViewById(R.id.undo_button);
            rejectButton = undoView.findViewById(R.id.reject);
            ownerText = undoView.findViewById(R.id.larm_owner);
            undoAlarmTypeText = undoView.findViewById(R.id.alarmType);
        }

        /**
         * The null check covers a layout whose card has no time view.
         */
        public void clearTimeAnimation() {
            if (timeText != null) {
                timeText.clearAnimation();
            }
        }
    }

    public AlarmAdapter(Context context, FeatureManager featureManager, SessionUserPrefs settings) {
        this.context = context;
        this.features = featureManager;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        // Rows exist only while a session exists; for example, five alarms with no session give 0,
        // and a session with no list assigned also gives 0.
        return settings.hasSession() ? alarms != null ? alarms.size() : 0 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        // The helper is built with AlarmSwipeCallback on the first attach and reused afterwards.
        // The block below only runs when the helper's current recycler view differs from `rv`.
        if (this.itemTouchHelper == null) {
            this.itemTouchHelper = new o_2(new AlarmSwipeCallback());
        }
        o_2 itemTouchHelper = this.itemTouchHelper;
        // Attach the swipe handling to the recycler view, detaching it from any previous one first
        RecyclerView previousRecyclerView = itemTouchHelper.r;
        // Attaching again to the view the helper already serves skips all of this, so repeated
        // attaches do not add duplicate listeners.
        if (previousRecyclerView != rv) {
            if (previousRecyclerView != null) {
                // Tears down the helper's hooks on the old view: its touch listener in s (and in t
                // if it was the current one), its entry in F, the entries in p, the x and y state,
                // the VelocityTracker and the gesture objects A and z.
                previousRecyclerView.f0(itemTouchHelper);
                RecyclerView oldRecyclerView = itemTouchHelper.r;
                RecyclerView.p_2 oldTouchListener = itemTouchHelper.B;
                oldRecyclerView.s.remove(oldTouchListener);
                if (oldRecyclerView.t == oldTouchListener) {
                    oldRecyclerView.t = null;
                }
                List<RecyclerView.n_2> attachListeners = itemTouchHelper.r.F;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    o_2.f_2 recoverAnimation = itemTouchHelper.p.get(0);
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.x = null;
                itemTouchHelper.y = -1;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    // The tracker is recycled and then dropped, so a later detach cannot recycle
                    // it a second time.
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                o_2.e_2 gestureListener = itemTouchHelper.A;
                if (gestureListener != null) {
                    gestureListener.e = false;
                    itemTouchHelper.A = null;
                }
                if (itemTouchHelper.z != null) {
                    itemTouchHelper.z = null;
                }
            }
            // Binds the helper to the new view and reads the swipe escape velocities and the touch
            // slop from that view's resources and context, so the values follow its display.
            itemTouchHelper.r = rv;
            Resources resources = rv.getResources();
            itemTouchHelper.f = resources.getDimension(d.s.b_2.item_touch_helper_swipe_escape_velocity);
            itemTouchHelper.g = resources.getDimension(d.s.b_2.item_touch_helper_swipe_escape_max_velocity);
            itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
            itemTouchHelper.r.g(itemTouchHelper);
            RecyclerView attachedRecyclerView = itemTouchHelper.r;
            RecyclerView.p_2 touchListener = itemTouchHelper.B;
            attachedRecyclerView.s.add(touchListener);
            RecyclerView listenedRecyclerView = itemTouchHelper.r;
            // F is created on demand, because a view that has no such listeners yet holds null
            // there.
            if (listenedRecyclerView.F == null) {
                listenedRecyclerView.F = new ArrayList<>();
            }
            listenedRecyclerView.F.add(itemTouchHelper);
            // New gesture objects are made on every attach, bound to the new view's context.
            itemTouchHelper.A = itemTouchHelper.new e_2();
            itemTouchHelper.z = new d.h.l.c_2(itemTouchHelper.r.getContext(), itemTouchHelper.A);
        }
        // Updated even when the helper was already on rv.
        this.recyclerView = rv;
    }

    @Override
    public void onBindViewHolder(AlarmViewHolder holder, int position) {
        // position is inside alarms here, because getItemCount is non-zero only when a list is
        // present.
        Alarm alarm = this.alarms.get(position);
        // Only show/change stuff if the alarm is something except Rejected
        if (alarm.isRejected()) {
            // Rejected alarms keep their slot but show neither panel; the fragment's observer
            // treats a list made only of these as empty.
            holder.cardView.setVisibility(View.GONE);
            holder.undoView.setVisibility(View.GONE);
        } else if (!alarm.isSwiped()) {
            holder.undoView.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);

            // Set fields accordingly
            final String personName = alarm.getPersonName();

            // Reset to visible first because holders are reused; a holder that last showed a
            // nameless alarm would otherwise keep this line hidden.
            holder.ssnText.setVisibility(View.VISIBLE);

            // Without a person name the code fills the name slot and the second line is hidden;
            // with a name, the second line shows the SSN only when ShowSSN is enabled and the SSN
            // is non-empty, and otherwise shows the code.
            if (TextUtils.isEmpty(personName)) {
                holder.nameText.setText(alarm.getCode());
                holder.ssnText.setVisibility(View.GONE);
            }
            else {
                holder.nameText.setText(personName);

                if (features.isDm80FeatureEnabled(Dm80Feature.ShowSSN)
                        && !TextUtils.isEmpty(alarm.getSSN())) {
                    holder.ssnText.setText(alarm.getSSN());
                }
                else {
                    holder.ssnText.setText(alarm.getCode());
                }
            }

            holder.alarmTypeText.setText(alarm.getTypeDescription());
            holder.colorView.setBackgroundColor(AppUtils.parseAlarmColor(context, alarm.getColor()));
            holder.timeText.setText(AppUtils.formatRelativeTime(alarm.getTimeReceived(), context.getString(R.string.now), false));

            // getStatus() must be non-null because equals is called on it. Accepted alarms are
            // dimmed to 0.75 alpha and stop blinking, while all other alarms get full alpha and a
            // click listener.
            if (alarm.getStatus().equals(AlarmStatus.Accepted)) {
                holder.cardView.setAlpha(0.75F);
                holder.cardView.setClickable(false);
                holder.clearTimeAnimation();
            }
            else {
                holder.cardView.setAlpha(1.0F);
                holder.cardView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onAlarmClicked(alarm);
                        // The blink is cleared only when a listener actually received the click.
                        holder.clearTimeAnimation();
                    }
                });
            }

            // Filled only from the responder name, so the field shows either the accepted-by note
            // in bold green or nothing.
            String extraInfo = null;

            // If the alarm has been responded to first by someone
            final String responsePerson = alarm.getResponsePerson();

            if (!AppUtils.isBlank(responsePerson)) {
                // Add a note that this alarm has been accepted
                extraInfo = context.getString(R.string.alarm_accepted_by, responsePerson);
                holder.extraInfoText.setTextAppearance(R.style.Text_Body_Bold);
                holder.extraInfoText.setTextColor(ContextCompat.getColor(context, R.color.button_green_color_pressed));
            }

            if (!AppUtils.isBlank(extraInfo)) {
                holder.extraInfoText.setText(extraInfo);
                holder.extraInfoText.setVisibility(View.VISIBLE);
            } else {
                holder.extraInfoText.setVisibility(View.GONE);
            }

            final String indoorPositionName = alarm.getIndoorPositionName();

            // A blank name hides the field instead of leaving an empty line.
            if ( !AppUtils.isBlank(indoorPositionName)) {
                holder.indoorPositionText.setText(indoorPositionName);
                holder.indoorPositionText.setVisibility(View.VISIBLE);
            } else {
                holder.indoorPositionText.setVisibility(View.GONE);
            }

        } else {
            // A swiped alarm swaps its card for the undo panel.
            holder.cardView.setVisibility(View.GONE);
            holder.undoView.setVisibility(View.VISIBLE);

            // Handle the undo or the rejection of an alarm
            holder.ownerText.setText(alarm.getPersonName());
            holder.undoAlarmTypeText.setText(alarm.getTypeDescription());

            // Both buttons read the alarm from the list through the holder at click time instead
            // of using the alarm bound here; listener is not null-checked on these paths.
            holder.rejectButton.setOnClickListener(view -> {
                listener.onAlarmRejected(alarms.get(holder.e()));
            });

            holder.undoButton.setOnClickListener(view -> {
                // The panels are switched at once, before the listener is told the alarm is no
                // longer swiped.
                holder.undoView.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);
                listener.onSwipeStateChanged(alarms.get(holder.e()), false);
                d();
            });
        }
    }

    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout serves every row, matching the constant 0 from getItemViewType.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_alarm, viewGroup, false);
        AlarmViewHolder vh = new AlarmViewHolder(v);
        vh.t(false);
        return vh;
    }

    @Override
    public void onViewAttachedToWindow(AlarmViewHolder holder) {
        // Blinks only when binding wrote exactly the "now" string; any other text stops a blink
        // left over from an earlier binding of this holder.
        if (holder.timeText.getText().toString().equals(context.getString(R.string.now))) {
            // Fades from 0 to 1 over 400 ms after a 20 ms offset, then reverses and repeats
            // forever, so one full blink takes 800 ms.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(400);
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);

            if (holder.timeText != null) {
                holder.timeText.startAnimation(animation);
            }
        } else {
            holder.clearTimeAnimation();
        }
    }

    @Override
    public void onViewRecycled(AlarmViewHolder holder) {
        // Stops the endless blink so a recycled holder does not carry it over to another alarm.
        holder.clearTimeAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Swipe rules for the adapter's helper; they read alarms, listener and recyclerView from the
     * enclosing adapter.
     */
    public class AlarmSwipeCallback extends o_2.g_2 {

        public AlarmSwipeCallback() {
            super(3, 4);
        }

        /**
         * A first swipe shows the undo panel; swiping a row that already shows it rejects the alarm.
         */
        @Override
        public void onSwiped(RecyclerView.a0 viewHolder, int direction) {
            // The cast holds because onCreateViewHolder only ever creates AlarmViewHolder.
            AlarmViewHolder holder = (AlarmViewHolder) viewHolder;
            Alarm alarm = alarms.get(holder.e());
            if (alarm.isSwiped()) {
                onRejectSwiped(alarm, holder.itemView);
            } else {
                onUndoSwiped(holder, holder.cardView, holder.undoView, alarm, holder.itemView);
            }
        }

        /**
         * The fragment's listener cancels the alarm and then posts an adapter update.
         */
        public void onRejectSwiped(Alarm alarm, View view) {
            listener.onAlarmRejected(alarm);
        }

        /**
         * Hides the card, shows the undo panel and reports the alarm to the listener as swiped.
         */
        public void onUndoSwiped(RecyclerView.ViewHolder viewHolder, View viewHolderView, View undoView, Alarm alarm, View layerView) {
            RecyclerView recyclerView = AlarmAdapter.this.recyclerView;
            a(viewHolder);
            viewHolderView.setVisibility(View.GONE);
            undoView.setVisibility(View.VISIBLE);
            listener.onSwipeStateChanged(alarm, true);
            a_4.b();
        }
    }

    /**
     * Callbacks the adapter sends: a click on a card that is not accepted, a reject from the
     * button or from a second swipe, and the swipe state (true on swipe, false on undo).
     */
    public interface AlarmActionListener {
        void onAlarmClicked(Alarm alarm);

        void onAlarmRejected(Alarm alarm);

        void onSwipeStateChanged(Alarm alarm, boolean swiped);
    }
}
