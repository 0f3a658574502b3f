/*
 * Shows a list of audio items, each with a title, a date and a play control. Views are bound by
 * hand, and each play tap is wired to a click dispatcher that gets this adapter and the item. The
 * host activity doubles as the listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AudioItemBinding;
import app.callback.AudioListener;
import app.listeners.ClickDispatcher2;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.AudioModel;
import com.examo.android.R;

import java.util.List;

public final class AudioAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<AudioModel> audios;
    public AudioListener listener;
    // The host screen, which keeps the picked audio for the player (the click handler's name).
    public AudioListener viewModel;

    public AudioAdapter(Activity activity, List<AudioModel> audios) {
        this.audios = audios;
        this.activity = activity;
        // The activity must implement AudioListener, or this cast throws ClassCastException when
        // the adapter is built; viewModel then holds the same reference.
        this.listener = (AudioListener) activity;
        this.viewModel = this.listener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public AudioItemBinding binding;

        public ViewHolder(AudioItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.element_audio, parent, false);
        // missingId tracks the last lookup tried, so the exception below names the first child
        // that was absent. For example, it names R.id.play when date exists but play does not.
        int missingId = R.id.date;
        TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
        if (date != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.play;
            LinearLayout play = (LinearLayout) ViewBindings.findChildViewById(view, R.id.play);
            if (play != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    // The root LinearLayout is passed twice, once as the binding root and once as
                    // a second view slot.
                    AudioItemBinding binding = new AudioItemBinding(root, date, root, play, title);
                    return new AudioAdapter.ViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        AudioAdapter.ViewHolder holder = (AudioAdapter.ViewHolder) holder0;
        AudioModel audio = audios.get(position);
        holder.binding.title.setText(audio.getTitle());
        holder.binding.date.setText(audio.getDateAndTime());

        // A new dispatcher is set on each bind, replacing the one left on a recycled holder, so
        // taps go to the item now at this position.
        holder.binding.play.setOnClickListener(new ClickDispatcher2(this, audio, 1));
    }

    @Override
    public int getItemCount() {
        // audios must be non-null because its size is read directly.
        return audios.size();
    }
}
