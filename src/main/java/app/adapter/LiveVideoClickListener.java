/*
 * Handles clicks on live-class rows from two adapters. The constructor used sets either holder (a
 * LiveVideoAdapter row) or timetableHolder (a LiveVideoAdapter2 row) and leaves the other null,
 * and onClick routes on which one is set. Action 0 joins the class; while the navigator reports
 * screen recording it is refused with a toast. Otherwise the selection is reported, and the link
 * and flags choose an external meeting app, the interactive screen, a player-choice dialog, direct
 * playback or a quality-choice dialog. Any other action opens the class PDF. Both dialogs reuse
 * the adapter's single dialog.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher3;

import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.examo.android.R;

public final class LiveVideoClickListener implements android.view.View.OnClickListener {
    /**
     * 0 joins or plays the class; every other value opens the PDF.
     */
    public final int action;
    public final LiveVideoAdapter.LiveViewHolder holder;
    public final LiveVideoModel model;
    // A live row of the timetable list (LiveVideoAdapter2); null for a LiveVideoAdapter row.
    public final LiveVideoAdapter2.LiveViewHolder timetableHolder;

    /**
     * Row of a LiveVideoAdapter list; timetableHolder stays null, so onClick takes the switch
     * below.
     */
    public LiveVideoClickListener(LiveVideoAdapter.LiveViewHolder liveVideoViewHolder, LiveVideoModel liveVideoModel, int action) {
        this.action = action;
        holder = liveVideoViewHolder;
        model = liveVideoModel;
        timetableHolder = null;
    }

    public LiveVideoClickListener(LiveVideoAdapter2.LiveViewHolder liveViewHolder, LiveVideoModel liveVideoModel, int action) {
        this.action = action;
        holder = null;
        model = liveVideoModel;
        timetableHolder = liveViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Checked first, so the switch below only runs for a LiveVideoAdapter row, where holder is
        // non-null.
        if (timetableHolder != null) {
            onTimetableClick(view, timetableHolder.adapter);
            return;
        }
        switch (action) {
            case 0: {
                LiveVideoAdapter.LiveViewHolder liveViewHolder = holder;
                LiveVideoModel liveVideoModel = model;
                // The recording check comes before onLiveVideoSelected, so a refused click is
                // never reported to the navigator.
                if (liveViewHolder.adapter.navigator.isScreenRecording()) {
                    Toast.makeText(liveViewHolder.adapter.activity, AppUtils.getAppString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
                    return;
                }
                liveViewHolder.adapter.navigator.onLiveVideoSelected(liveVideoModel);
                // Lowercasing the whole link makes the host match case-insensitive, and contains
                // finds either host anywhere in it. This branch is tested first, so a meeting link
                // wins whatever ytFlag and liveType are.
                if (!AppUtils.isBlank(liveVideoModel.getFileLink()) && (liveVideoModel.getFileLink().toLowerCase().contains("meet.google.com") || liveVideoModel.getFileLink().toLowerCase().contains("zoom.us"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(liveVideoModel.getFileLink()));
                    liveViewHolder.adapter.activity.startActivity(intent);
                } else if (liveVideoModel.getYtFlag() == 0 && "2".equals(liveVideoModel.getLiveType())) {
                    liveViewHolder.adapter.activity.startActivity(new Intent(liveViewHolder.adapter.activity, LiveInteractiveActivity.class));
                } else if (liveVideoModel.getYtFlag() == 1) {
                    // setContentView replaces whatever the shared dialog showed before, so the
                    // same dialog serves both the player and the quality choice.
                    liveViewHolder.adapter.dialog.setContentView(R.layout.select_player_layout);
                    liveViewHolder.adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Button player1 = liveViewHolder.adapter.dialog.findViewById(R.id.player1);
                    Button player2 = liveViewHolder.adapter.dialog.findViewById(R.id.player2);
                    Button player3 = liveViewHolder.adapter.dialog.findViewById(R.id.player3);
                    ImageView cancelButton = liveViewHolder.adapter.dialog.findViewById(R.id.close);
                    // The third player button appears only when there is a download link.
                    if (AppUtils.isBlank(liveVideoModel.getDownloadLink())) {
                        player3.setVisibility(View.GONE);
                    } else {
                        player3.setVisibility(View.VISIBLE);
                    }
                    // Each player button gets the adapter, the class and the close view; the close
                    // view gets its own listener built with the adapter.
                    player1.setOnClickListener(new ActionClickListener3(liveViewHolder.adapter, liveVideoModel, cancelButton, 17));
                    player2.setOnClickListener(new ActionClickListener(liveViewHolder.adapter, liveVideoModel, cancelButton, 13));
                    player3.setOnClickListener(new ActionClickListener4(liveViewHolder.adapter, liveVideoModel, cancelButton, 16));
                    cancelButton.setOnClickListener(new ClickDispatcher3(liveViewHolder.adapter, 17));
                    liveViewHolder.adapter.dialog.show();
                } else if (liveVideoModel.getYtFlag() == 0) {
                    // Either test sends the class to direct playback; a list with one or more
                    // links opens the quality dialog instead.
                    if (AppUtils.isEmptyList(liveVideoModel.getLiveStreamLinks()) || liveVideoModel.getLiveStreamLinks().size() <= 0) {
                        // Without stream links, play the file link directly or offer the download link
                        if (AppUtils.isBlank(liveVideoModel.getDownloadLink())) {
                            liveViewHolder.adapter.openVideoPlayer(liveVideoModel, liveVideoModel.getFileLink(), "", true);
                        } else {
                            liveViewHolder.adapter.openStreamingActivity(liveVideoModel);
                        }
                    } else {
                        liveViewHolder.adapter.dialog.setContentView(R.layout.select_quality_layout);
                        RecyclerView qualityButtonRecycler = liveViewHolder.adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                        // The quality dialog's close view is stored in the adapter's joinButton
                        // field, replacing any earlier one, before it gets its listener.
                        liveViewHolder.adapter.joinButton = liveViewHolder.adapter.dialog.findViewById(R.id.close);
                        liveViewHolder.adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The quality list is built from the class's stream links, with the class
                        // and the adapter passed in as well.
                        QualityAdapter2 generalQualityAdapter = new QualityAdapter2(liveVideoModel.getLiveStreamLinks(), liveVideoModel, liveViewHolder.adapter);
                        qualityButtonRecycler.setLayoutManager(new LinearLayoutManager(liveViewHolder.adapter.activity));
                        qualityButtonRecycler.setAdapter(generalQualityAdapter);
                        liveViewHolder.adapter.joinButton.setOnClickListener(new ClickDispatcher(liveViewHolder.adapter, 11));
                        liveViewHolder.adapter.dialog.show();
                    }
                }
                return;
            }
            default: {
                LiveVideoAdapter.LiveViewHolder liveViewHolder = holder;
                LiveVideoModel liveVideoModel = model;
                // Opens PdfViewerActivity with the class's pdfLink, title and save flag as the
                // "url", "title" and "save_flag" extras.
                Intent intent = new Intent(liveViewHolder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", liveVideoModel.getPdfLink());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveViewHolder.adapter.activity.startActivity(intent);
                return;
            }
        }
    }

    /**
     * The same two actions for a timetable row: 0 joins or plays the class through the timetable
     * adapter, any other action opens the class PDF.
     */
    public final void onTimetableClick(View view, LiveVideoAdapter2 adapter) {
        LiveVideoModel liveVideoModel = model;
        if (action != 0) {
            // For any action other than 0, the click goes to MultiClickListener with the timetable
            // row, the class and action 14. The join steps below are skipped.
            new MultiClickListener(timetableHolder, liveVideoModel, 14).onClick(view);
            return;
        }
        if (adapter.navigator.isScreenRecording()) {
            Toast.makeText(adapter.activity, AppUtils.getAppString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.navigator.onLiveVideoSelected(liveVideoModel);
        // Same order of checks as the LiveVideoAdapter path: meeting link, then interactive class,
        // then player dialog, then stream links.
        if (!AppUtils.isBlank(liveVideoModel.getFileLink()) && (liveVideoModel.getFileLink().toLowerCase().contains("meet.google.com") || liveVideoModel.getFileLink().toLowerCase().contains("zoom.us"))) {
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(liveVideoModel.getFileLink())));
        } else if (liveVideoModel.getYtFlag() == 0 && "2".equals(liveVideoModel.getLiveType())) {
            adapter.activity.startActivity(new Intent(adapter.activity, LiveInteractiveActivity.class));
        } else if (liveVideoModel.getYtFlag() == 1) {
            adapter.dialog.setContentView(R.layout.select_player_layout);
            adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Button player1 = adapter.dialog.findViewById(R.id.player1);
            Button player2 = adapter.dialog.findViewById(R.id.player2);
            Button player3 = adapter.dialog.findViewById(R.id.player3);
            ImageView cancelButton = adapter.dialog.findViewById(R.id.close);
            if (AppUtils.isBlank(liveVideoModel.getDownloadLink())) {
                player3.setVisibility(View.GONE);
            } else {
                player3.setVisibility(View.VISIBLE);
            }
            player1.setOnClickListener(new ActionClickListener3(adapter, liveVideoModel, cancelButton, 17));
            player2.setOnClickListener(new ActionClickListener(adapter, liveVideoModel, cancelButton, 13));
            player3.setOnClickListener(new ActionClickListener4(adapter, liveVideoModel, cancelButton, 16));
            cancelButton.setOnClickListener(new ClickDispatcher3(adapter, 17));
            adapter.dialog.show();
        } else if (liveVideoModel.getYtFlag() == 0) {
            // Unlike the LiveVideoAdapter path, only isEmptyList is tested here. A class with no
            // links and no download link goes to openLiveActivity rather than openVideoPlayer.
            if (AppUtils.isEmptyList(liveVideoModel.getLiveStreamLinks())) {
                if (AppUtils.isBlank(liveVideoModel.getDownloadLink())) {
                    adapter.openLiveActivity(liveVideoModel, liveVideoModel.getFileLink(), "", true);
                } else {
                    adapter.openStreamingActivity(liveVideoModel);
                }
            } else {
                adapter.dialog.setContentView(R.layout.select_quality_layout);
                RecyclerView qualityButtonRecycler = adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                adapter.joinButton = adapter.dialog.findViewById(R.id.close);
                adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                qualityButtonRecycler.setLayoutManager(new LinearLayoutManager(adapter.activity));
                // Passes adapter::onQualitySelected as the callback, where the LiveVideoAdapter
                // path passes the adapter itself.
                qualityButtonRecycler.setAdapter(new QualityAdapter2(liveVideoModel.getLiveStreamLinks(), liveVideoModel, adapter::onQualitySelected));
                adapter.joinButton.setOnClickListener(new ClickDispatcher(adapter, 11));
                adapter.dialog.show();
            }
        }
    }
}
