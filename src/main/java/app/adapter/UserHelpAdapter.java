/*
 * Lists a user's help requests. Each card shows the name, issue, query, response and an optional
 * photo, plus the posting time converted from UTC to India time. Holder creation checks for six
 * required child views and wraps them in a binding, which the adapter also keeps in a field. Each
 * bind writes every part of the card, so recycled cards carry nothing over from earlier rows.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InstallmentItemBinding;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.UserHelpDataModel;
import com.examo.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class UserHelpAdapter extends RecyclerView.Adapter {
    public List<UserHelpDataModel> helpList;
    /**
     * Holds only the binding of the most recently created holder; each onCreateViewHolder call
     * replaces it.
     */
    public InstallmentItemBinding helpBinding;

    public UserHelpAdapter(List<UserHelpDataModel> helpList) {
        this.helpList = helpList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserHelpViewHolder holder = (UserHelpViewHolder) viewHolder;
        UserHelpDataModel model = helpList.get(position);

        ((TextView) holder.binding.nameText).setText(String.format("Name : %s", model.getUserName()));

        // Posted time arrives in UTC and is shown in India time; unparsable values show as empty
        String dateTime = model.getDateTime();
        // Input must match yyyy-MM-dd HH:mm:ss. For example, 18:30:00 UTC shows as 12:00 AM of the
        // next day, because India time is 5 h 30 min ahead. A null value also ends in the catch
        // below.
        DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat istFormat = new SimpleDateFormat("dd MMM hh:mm aa");
        istFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String postedOn;
        try {
            // parse reads from the start of the string and ignores trailing text, so a value that
            // carries extra characters after the seconds still parses.
            Date date = utcFormat.parse(dateTime);
            postedOn = istFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            postedOn = "";
        }
        ((TextView) holder.binding.postedOnText).setText(postedOn);

        ((TextView) holder.binding.issueText).setText(String.format("Issue : %s", model.getIssue()));
        ((TextView) holder.binding.reasonText).setText(String.format("Query : %s", model.getReasonSelect()));
        // A blank response still shows the "Response : " label, with nothing after it.
        holder.binding.responseText.setText(String.format("Response : %s", (!AppUtils.isBlank(model.getResponse()) ? model.getResponse() : "")));

        // Both branches set visibility, so a recycled card that showed a photo hides it for a row
        // without one.
        if (AppUtils.isBlank(model.getPhoto())) {
            ((ImageView) holder.binding.photoImage).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.binding.photoImage).setVisibility(View.VISIBLE);
            AppUtils.loadImageOrLogo(holder.binding.getRoot().getContext(), (ImageView) holder.binding.photoImage, model.getPhoto());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.a_2.e(parent, R.layout.my_help_item, parent, false);
        // Lookups run in the order issue, name, photo, posted_on, reason, response; missingId
        // tracks the current one so the exception names the first missing view. The root must be a
        // CardView.
        int missingId = R.id.user_help_issue;
        TextView issueView = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_issue);
        if (issueView != null) {
            missingId = R.id.user_help_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_name);
            if (nameView != null) {
                missingId = R.id.user_help_photo;
                ImageView photoView = (ImageView) ViewBindings.findChildViewById(view, R.id.user_help_photo);
                if (photoView != null) {
                    missingId = R.id.user_help_posted_on;
                    TextView postedOnView = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_posted_on);
                    if (postedOnView != null) {
                        missingId = R.id.user_help_reason;
                        TextView reasonView = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_reason);
                        if (reasonView != null) {
                            missingId = R.id.user_help_response;
                            TextView responseView = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_response);
                            if (responseView != null) {
                                helpBinding = new InstallmentItemBinding((CardView) view, issueView, nameView, photoView, postedOnView, reasonView, responseView, 5);
                                return new UserHelpViewHolder(helpBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return helpList.size();
    }

    public final class UserHelpViewHolder extends RecyclerView.ViewHolder {
        public InstallmentItemBinding binding;

        public UserHelpViewHolder(InstallmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
