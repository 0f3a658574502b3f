package app.ui;

import android.view.View;

import app.binding.FolderCourseDetailBinding;
import com.google.android.youtube.player.a_2.c_2;

/**
 * Shows and hides the fragment's playerContainer: W2 hides it, d0 and l show it, and S3 and j2 do
 * nothing.
 */
public final class VideoPlayerListener2 implements c_2 {
    public final FolderCourseDetailFragment fragment;

    @Override
    public final void W2() {
        FolderCourseDetailBinding binding = this.fragment.binding;
        binding.playerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void d0() {
        FolderCourseDetailBinding binding = this.fragment.binding;
        binding.playerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void l() {
        FolderCourseDetailBinding binding = this.fragment.binding;
        binding.playerContainer.setVisibility(View.VISIBLE);
    }

    public VideoPlayerListener2(FolderCourseDetailFragment folderCourseDetailFragment) {
        this.fragment = folderCourseDetailFragment;
    }

    @Override
    public final void S3() {

    }

    @Override
    public final void j2() {

    }
}
