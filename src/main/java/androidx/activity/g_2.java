/*
 * Runs one of several unrelated UI actions on a target object, chosen by an integer code that is
 * fixed at construction. run keeps no state beyond its two final fields, so running the same
 * instance again repeats the same action. The actions include handing a dialog back press to the
 * platform, recreating an activity, and starting an ExoPlayer on a local file. Others switch
 * layouts, set flags, show dialogs, enable a button, and append the next page of items to a
 * subjective-test list.
 */
package androidx.activity;

import adapter.ExamAdapter;
import app.adapter.SubjectiveRecyclerAdapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.widget.Button;

import app.binding.LiveChatBinding;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.ui.LoadControlHelper;
import app.ui.TestSeriesSubjectiveFragment;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.dispatch.v_2;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;

/**
 * Pairs an action code with its target so that one Runnable class serves many call sites; both
 * fields are final, so an instance cannot be retargeted.
 */
public final class g_2 implements Runnable {
    /**
     * Action code read by run's switch; a code with no case makes run do nothing.
     */
    public final int w;
    /**
     * Target of the action; its runtime type must match the cast in the case that w selects.
     */
    public final Object x;

    /**
     * The target comes first and the code second, the reverse of the field declaration order.
     */
    public g_2(Object taskObj, int taskType) {
        this.w = taskType;
        this.x = taskObj;
    }

    @Override
    public final void run() {
        // Each taskType runs one fixed action on taskObj, so taskObj must be of the type that case
        // casts to, or a ClassCastException is thrown. Any other value (the library's own
        // runnables, dropped) does nothing.
        int select_variant = this.w;
        switch (select_variant) {
            case 0:
                // Code 0 is the fallback of h_2's OnBackPressedDispatcher. h_2.a calls the
                // platform Dialog back handling directly, so the press does not go through h_2's
                // own onBackPressed, which would hand it back to the dispatcher.
                h_2.a((h_2) this.x);
                return;
            case 1:
                Activity activity = (Activity) this.x;
                // An activity that is already finishing is left alone, so one on its way out is
                // not restarted.
                if (activity.isFinishing()) {
                    return;
                }
                boolean recreated = false;
                // From API 28 on, recreate() is used as is.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    recreated = true;
                }
                // The reflective relaunch of older releases (androidx.core ActivityRecreator) is
                // package-private in the library, so those releases use plain recreate() below.
                // This single fallback covers every pre-28 exit that did not reach a recreate.
                if (!recreated) {
                    activity.recreate();
                }
                return;
            case 3:
                ((v_2) this.x).w.a();
                return;
            case 4:
                ((CoreYoutubePlayer2Activity) this.x).canComment = true;
                return;
            case 5:
                EligibilityCalculatorActivity eligibilityCalculatorActivity = (EligibilityCalculatorActivity) this.x;
                // 8 is View.GONE and 0 is View.VISIBLE, so of the four layouts only the result
                // layout is left showing.
                eligibilityCalculatorActivity.formLayout.setVisibility(8);
                eligibilityCalculatorActivity.progressLayout.setVisibility(8);
                eligibilityCalculatorActivity.resultLayout.setVisibility(0);
                eligibilityCalculatorActivity.errorLayout.setVisibility(8);
                return;
            case 6:
                ((ExampurStyleCourseActivity) this.x).backPressedOnce = false;
                return;
            case 7:
                Exo2Activity exo2Activity = (Exo2Activity) this.x;
                // Throws NullPointerException if the target is null, before any player work
                // starts.
                Intrinsics.checkNotNullParameter(exo2Activity, "this$0");
                try {
                    // A new player is built on each run and stored on the activity, so the
                    // activity's later player calls reach this instance.
                    exo2Activity.player = new ExoPlayer.Builder(exo2Activity).build();
                    LiveChatBinding liveChatBinding = exo2Activity.binding;
                    // binding is a Kotlin lateinit-style field: when it is null, this throws
                    // UninitializedPropertyAccessException naming the field, and the throw null is
                    // never reached. The same check repeats before each read of binding, path and
                    // recyclerAdapter.
                    if (liveChatBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) liveChatBinding.playerView).setUseController(true);
                    LiveChatBinding liveChatBinding2 = exo2Activity.binding;
                    if (liveChatBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) liveChatBinding2.playerView).requestFocus();
                    LiveChatBinding liveChatBinding3 = exo2Activity.binding;
                    if (liveChatBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) liveChatBinding3.playerView).setPlayer(exo2Activity.player);
                    // The source must be built before the player is prepared. setMediaSource receives the
                    // source before prepare() is called.
                    DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(exo2Activity, "SampleApp");
                    String filePath = null;
                    // path must already be set. It is read as a local file path, and Uri.fromFile
                    // turns it into a file URI for the media item.
                    String storedPath = exo2Activity.path;
                    if (storedPath != null) {
                        filePath = storedPath;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        throw null;
                    }
                    File file = new File(filePath);
                    DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                    LoadControlHelper loadControlHelper = new LoadControlHelper(extractors, 12);
                    DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                    DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                    MediaItem.Builder itemBuilder = new MediaItem.Builder();
                    itemBuilder.setUri(Uri.fromFile(file));
                    MediaItem mediaItem = itemBuilder.build();
                    // A MediaItem built with a URI has localConfiguration set, so this check
                    // passes here.
                    Objects.requireNonNull(mediaItem.localConfiguration);
                    Object tag = mediaItem.localConfiguration.tag;
                    // The last argument is the factory's continue-loading check interval in bytes;
                    // 1048576 bytes is 1 MiB.
                    ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, loadControlHelper, drmProvider, errorPolicy, 1048576).createMediaSource(mediaItem);
                    ExoPlayer exoPlayer = exo2Activity.player;
                    Intrinsics.checkNotNull(exoPlayer);
                    exoPlayer.setMediaSource(progressiveMediaSource);
                    ExoPlayer exoPlayer2 = exo2Activity.player;
                    Intrinsics.checkNotNull(exoPlayer2);
                    // prepare comes after setMediaSource and before setPlayWhenReady(true), so
                    // playback starts once the source is ready.
                    exoPlayer2.prepare();
                    ExoPlayer exoPlayer3 = exo2Activity.player;
                    Intrinsics.checkNotNull(exoPlayer3);
                    exoPlayer3.setPlayWhenReady(true);
                    ExoPlayer exoPlayer4 = exo2Activity.player;
                    Intrinsics.checkNotNull(exoPlayer4);
                    // The activity itself receives the player events, so it must implement the
                    // player's listener interface.
                    exoPlayer4.addListener(exo2Activity);
                } catch (Exception ignored) {
                    // Any exception while building or starting the player closes the activity.
                    // Execution still goes on to the speed spinner below, so binding must be set
                    // even on this path.
                    exo2Activity.finish();
                }
                // The spinner's items and its selection listener are given the same list instance.
                List<String> names = AppUtils.getPlaybackSpeeds();
                LiveChatBinding liveChatBinding4 = exo2Activity.binding;
                if (liveChatBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialSpinner) liveChatBinding4.spinner).setItems(names);
                LiveChatBinding liveChatBinding5 = exo2Activity.binding;
                if (liveChatBinding5 != null) {
                    ((MaterialSpinner) liveChatBinding5.spinner).setOnItemSelectedListener(new m1.c_2(names, exo2Activity, 2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.x;
                // liveQuiz must be non-null, or getId throws NullPointerException before the
                // answer is submitted.
                exoLiveActivity.viewModel.submitAnswer(exoLiveActivity.answerListener, exoLiveActivity.selectedAnswer, exoLiveActivity.liveQuiz.getId());
                return;
            case 9:
                ((HomeStoreActivity) this.x).dialog.show();
                return;
            case 10:
                ((LivePlayer1Activity) this.x).delayElapsed = true;
                return;
            case 11:
                ((StudyMaterialActivity) this.x).dialog.show();
                return;
            case 12:
                ((TestSeriesActivity) this.x).dialog.show();
                return;
            case 13:
                ((Button) ((ExamAdapter.ExamViewHolder) this.x).binding.button).setEnabled(true);
                return;
            case 14:
                TestSeriesSubjectiveFragment this$0 = (TestSeriesSubjectiveFragment) this.x;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SubjectiveRecyclerAdapter subjectiveRecyclerAdapter = this$0.recyclerAdapter;
                if (subjectiveRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // Expects the adapter to hold at least one item, because its last item is dropped
                // first. notifyItemRemoved then gets the new count, which equals the index the
                // dropped item had.
                subjectiveRecyclerAdapter.items.remove(subjectiveRecyclerAdapter.getItemCount() - 1);
                subjectiveRecyclerAdapter.notifyItemRemoved(subjectiveRecyclerAdapter.getItemCount());
                // isLoading is cleared before the next page is appended.
                this$0.isLoading = false;
                SubjectiveRecyclerAdapter subjectiveRecyclerAdapter2 = this$0.recyclerAdapter;
                if (subjectiveRecyclerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // Pages are 15 items long. Example: with 30 items left after the removal, endIndex
                // is 45. A recyclerList of 100 takes subList(30, 45), which is 15 items. A list of
                // 40 or 45 takes the else branch and appends subList(30, size).
                int endIndex = subjectiveRecyclerAdapter2.getItemCount() + 15;
                List<TestSubjectiveModel> list = this$0.recyclerList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                } else if (list.size() > endIndex) {
                    SubjectiveRecyclerAdapter subjectiveRecyclerAdapter3 = this$0.recyclerAdapter;
                    if (subjectiveRecyclerAdapter3 != null) {
                        List<TestSubjectiveModel> list2 = this$0.recyclerList;
                        if (list2 != null) {
                            // subList excludes its end index, so exactly endIndex minus the
                            // current count, 15, items are copied.
                            subjectiveRecyclerAdapter3.addItems(this$0.toArrayList(list2.subList(subjectiveRecyclerAdapter3.getItemCount(), endIndex)));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                } else {
                    SubjectiveRecyclerAdapter subjectiveRecyclerAdapter4 = this$0.recyclerAdapter;
                    if (subjectiveRecyclerAdapter4 != null) {
                        List<TestSubjectiveModel> list3 = this$0.recyclerList;
                        if (list3 != null) {
                            int startIndex = subjectiveRecyclerAdapter4.getItemCount();
                            List<TestSubjectiveModel> list4 = this$0.recyclerList;
                            if (list4 != null) {
                                // Appends whatever remains of recyclerList; this is nothing when
                                // the adapter already shows the whole list.
                                subjectiveRecyclerAdapter4.addItems(this$0.toArrayList(list3.subList(startIndex, list4.size())));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
        }
    }
}
