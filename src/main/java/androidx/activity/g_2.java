package androidx.activity;

import adapter.ExamAdapter;
import app.adapter.SubjectiveRecyclerAdapter;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Button;

import app.binding.LiveChatBinding;

import c9.o_2;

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
import com.google.android.exoplayer2.q;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.b_2;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.ui.LoadControlHelper;
import app.ui.TestSeriesSubjectiveFragment;

import j8.w_2;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.dispatch.v_2;

import o8.n_2;

import util.AppUtils;

public final class g_2 implements Runnable {
    public final int w;
    public final Object x;

    public g_2(Object taskObj, int taskType) {
        this.w = taskType;
        this.x = taskObj;
    }

    @Override
    public final void run() {
        // Each taskType runs one fixed action on taskObj, so taskObj must be of the type that case
        // casts to, or a ClassCastException is thrown. Any value above 19 falls to the default
        // case.
        int select_variant = this.w;
        switch (select_variant) {
            case 0:
                // This is the back-press fallback for h_2. It calls Dialog.onBackPressed directly,
                // not the h_2 override, which would only route back into the dispatcher.
                h_2.a((h_2) this.x);
                return;
            case 1:
                Activity activity = (Activity) this.x;
                // A finishing activity is left alone. Recreating it would bring back a screen that
                // is closing.
                if (activity.isFinishing()) {
                    return;
                }
                boolean recreated = false;
                // From API 28 on, recreate() is used as is. The reflective path below runs only on
                // older releases.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    recreated = true;
                } else {
                    // Relaunch through reflection where possible; plain recreate() is the fallback
                    try {
                        // The reflective path needs these c0.f_2 members to be present. If a check
                        // fails or anything throws, recreated stays false and recreate() runs at
                        // the end.
                        if (!(c0.f_2.a() && c0.f_2.f == null) && (c0.f_2.e != null || c0.f_2.d != null)) {
                            Object fieldValue = c0.f_2.c.get(activity);
                            if (fieldValue != null) {
                                Object receiver = c0.f_2.b.get(activity);
                                if (receiver != null) {
                                    Application application = activity.getApplication();
                                    c0.f_2.a_2 callbacks = new c0.f_2.a_2(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = c0.f_2.g;
                                    handler.post(new c0.c_2(callbacks, fieldValue));
                                    try {
                                        if (c0.f_2.a()) {
                                            c0.f_2.f.invoke(receiver, new Object[]{fieldValue, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            recreated = true;
                                        } else {
                                            activity.recreate();
                                            recreated = true;
                                        }
                                    } finally {
                                        // This is posted in finally, so the task built from the
                                        // same application and callbacks is queued even when the
                                        // invoke throws.
                                        c0.f_2.g.post(new c0.d_2(application, callbacks));
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // This single fallback covers every pre-28 exit that did not reach a recreate.
                if (!recreated) {
                    activity.recreate();
                }
                return;
            case 2:
                ((androidx.emoji2.text.k_2.b_2) this.x).c();
                return;
            case 3:
                ((v_2) this.x).w.a();
                return;
            case 4:
                ((CoreYoutubePlayer2Activity) this.x).delayElapsed = true;
                return;
            case 5:
                EligibilityCalculatorActivity eligibilityCalculatorActivity = (EligibilityCalculatorActivity) this.x;
                // 8 is View.GONE and 0 is View.VISIBLE, so only the result layout stays on screen.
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
                m5.f_2.l(exo2Activity, "this$0");
                // Any failure while building the player finishes the activity. That includes a
                // null binding or path, since throw null raises a NullPointerException. The
                // spinner setup after the catch still runs.
                try {
                    exo2Activity.player = (com.google.android.exoplayer2.k_2) new com.google.android.exoplayer2.j_2.b_2(exo2Activity).a();
                    LiveChatBinding liveChatBinding = exo2Activity.binding;
                    if (liveChatBinding == null) {
                        m5.f_2.v("binding");
                        throw null;
                    }
                    ((PlayerView) liveChatBinding.playerView).setUseController(true);
                    LiveChatBinding liveChatBinding2 = exo2Activity.binding;
                    if (liveChatBinding2 == null) {
                        m5.f_2.v("binding");
                        throw null;
                    }
                    ((PlayerView) liveChatBinding2.playerView).requestFocus();
                    LiveChatBinding liveChatBinding3 = exo2Activity.binding;
                    if (liveChatBinding3 == null) {
                        m5.f_2.v("binding");
                        throw null;
                    }
                    ((PlayerView) liveChatBinding3.playerView).setPlayer(exo2Activity.player);
                    // The source must be built before the player is prepared. s0 receives the
                    // source before g() is called.
                    o_2 defaultDataSourceFactory = new o_2(exo2Activity, "SampleApp");
                    String filePath = null;
                    String storedPath = exo2Activity.path;
                    if (storedPath != null) {
                        filePath = storedPath;
                    } else {
                        m5.f_2.v("path");
                        throw null;
                    }
                    File file = new File(filePath);
                    m7.f_2 extractors = new m7.f_2();
                    LoadControlHelper loadControlHelper = new LoadControlHelper(extractors, 12);
                    com.google.android.exoplayer2.drm.a_2 drmProvider = new com.google.android.exoplayer2.drm.a_2();
                    com.google.android.exoplayer2.upstream.a_2 errorPolicy = new com.google.android.exoplayer2.upstream.a_2();
                    q.b_2 itemBuilder = new q.b_2();
                    itemBuilder.b = Uri.fromFile(file);
                    q mediaItem = itemBuilder.a();
                    Objects.requireNonNull(mediaItem.x);
                    Object tag = mediaItem.x.g;
                    com.google.android.exoplayer2.drm.d_2 drmManager = drmProvider.a(mediaItem);
                    // 1048576 is 1024 × 1024. It is passed as the last argument of the progressive
                    // source.
                    w_2 progressiveMediaSource = new w_2(mediaItem, defaultDataSourceFactory, loadControlHelper, drmManager, errorPolicy, 1048576);
                    com.google.android.exoplayer2.k_2 exoPlayer = exo2Activity.player;
                    m5.f_2.i(exoPlayer);
                    exoPlayer.s0(progressiveMediaSource);
                    com.google.android.exoplayer2.k_2 exoPlayer2 = exo2Activity.player;
                    m5.f_2.i(exoPlayer2);
                    exoPlayer2.g();
                    com.google.android.exoplayer2.k_2 exoPlayer3 = exo2Activity.player;
                    m5.f_2.i(exoPlayer3);
                    exoPlayer3.w0(true);
                    com.google.android.exoplayer2.k_2 exoPlayer4 = exo2Activity.player;
                    m5.f_2.i(exoPlayer4);
                    exoPlayer4.z(exo2Activity);
                } catch (Exception ignored) {
                    exo2Activity.finish();
                }
                // This runs outside the try, so a null binding here propagates instead of
                // finishing the activity.
                List<String> names = AppUtils.getPlaybackSpeeds();
                LiveChatBinding liveChatBinding4 = exo2Activity.binding;
                if (liveChatBinding4 == null) {
                    m5.f_2.v("binding");
                    throw null;
                }
                ((MaterialSpinner) liveChatBinding4.spinner).setItems(names);
                LiveChatBinding liveChatBinding5 = exo2Activity.binding;
                if (liveChatBinding5 != null) {
                    ((MaterialSpinner) liveChatBinding5.spinner).setOnItemSelectedListener(new m1.c_2(names, exo2Activity, 2));
                    return;
                } else {
                    m5.f_2.v("binding");
                    throw null;
                }
            case 8:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.x;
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
                // Runs after a page load. It drops the last adapter entry, then appends up to 15
                // more rows from recyclerList, starting at the adapter's current count.
                TestSeriesSubjectiveFragment this$0 = (TestSeriesSubjectiveFragment) this.x;
                m5.f_2.l(this$0, "this$0");
                SubjectiveRecyclerAdapter subjectiveRecyclerAdapter = this$0.recyclerAdapter;
                if (subjectiveRecyclerAdapter == null) {
                    m5.f_2.v("recyclerAdapter");
                    throw null;
                }
                subjectiveRecyclerAdapter.items.remove(subjectiveRecyclerAdapter.h() - 1);
                // Notifies at the index the removed entry had, which equals the new count.
                subjectiveRecyclerAdapter.p(subjectiveRecyclerAdapter.h());
                // isLoading is cleared before the next page is appended.
                this$0.isLoading = false;
                SubjectiveRecyclerAdapter subjectiveRecyclerAdapter2 = this$0.recyclerAdapter;
                if (subjectiveRecyclerAdapter2 == null) {
                    m5.f_2.v("recyclerAdapter");
                    throw null;
                }
                // Example: adapter holds 31 entries. After removal it holds 30, so endIndex is 45.
                // With 50 rows, rows 30 to 44 are added. With 40 rows, the else branch adds rows
                // 30 to 39.
                int endIndex = subjectiveRecyclerAdapter2.h() + 15;
                List<TestSubjectiveModel> list = this$0.recyclerList;
                if (list == null) {
                    m5.f_2.v("recyclerList");
                    throw null;
                } else if (list.size() > endIndex) {
                    SubjectiveRecyclerAdapter subjectiveRecyclerAdapter3 = this$0.recyclerAdapter;
                    if (subjectiveRecyclerAdapter3 != null) {
                        List<TestSubjectiveModel> list2 = this$0.recyclerList;
                        if (list2 != null) {
                            subjectiveRecyclerAdapter3.addItems(this$0.toArrayList(list2.subList(subjectiveRecyclerAdapter3.h(), endIndex)));
                            return;
                        }
                        m5.f_2.v("recyclerList");
                        throw null;
                    }
                    m5.f_2.v("recyclerAdapter");
                    throw null;
                } else {
                    SubjectiveRecyclerAdapter subjectiveRecyclerAdapter4 = this$0.recyclerAdapter;
                    if (subjectiveRecyclerAdapter4 != null) {
                        List<TestSubjectiveModel> list3 = this$0.recyclerList;
                        if (list3 != null) {
                            int startIndex = subjectiveRecyclerAdapter4.h();
                            List<TestSubjectiveModel> list4 = this$0.recyclerList;
                            if (list4 != null) {
                                subjectiveRecyclerAdapter4.addItems(this$0.toArrayList(list3.subList(startIndex, list4.size())));
                                return;
                            }
                            m5.f_2.v("recyclerList");
                            throw null;
                        }
                        m5.f_2.v("recyclerList");
                        throw null;
                    }
                    m5.f_2.v("recyclerAdapter");
                    throw null;
                }
            case 15:
                ((j8.v_2) this.x).b0 = true;
                return;
            case 16:
                ((DashMediaSource) this.x).A(false);
                return;
            case 17:
                ((n_2) this.x).D();
                return;
            case 18:
                ((b_2) this.x).h(false);
                return;
            case 19:
                ((com.google.android.exoplayer2.ui.c_2) this.x).m();
                return;
            default:
                dh.j_2 outer = (dh.j_2) this.x;
                m5.f_2.l(outer, "this$0");
                outer.a.b();
                return;
        }
    }
}
