/*
 * Shows the live room's main video area, with one local camera preview and one remote video view
 * sharing the space. Once the router signals navigation to the main screen, initSuccess takes the
 * room's recorder and player and wires observers that switch the start-class button, the tip text
 * and the placeholder icon by role and class state. The Teacher role publishes its camera when
 * class starts; every other user subscribes to speaker events, and each event reconfigures the
 * same remote view. A lazily registered player listener hides the loading spinner when a stream is
 * ready. onStop and onResume pause and restore local video, and onDestroyView releases the
 * subscriptions, the forever observer and the listener.
 */
package com.baijiayun.liveshow.ui.mainvideopanel

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.wrapper.LPPlayer
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener
import com.baijiayun.liveshow.ui.R
import com.baijiayun.liveshow.ui.base.BasePadFragment
import com.baijiayun.liveshow.ui.isPPTMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MainVideoFragment : BasePadFragment() {
    private var player: LPPlayer? = null
    private var recorder: LPRecorder? = null
    private var loadingViewAnimation: Animation? = null

    /**
     * Collects the Rx subscriptions created in initSuccess so that onDestroyView can dispose them
     * together.
     */
    private val disposes by lazy {
        CompositeDisposable()
    }

    /**
     * Only a true value triggers initSuccess, while false or null are ignored. Because it is
     * registered with observeForever, it is not tied to any lifecycle.
     */
    private val navigateToMainObserver by lazy {
        Observer<Boolean> {
            if (it == true) {
                initSuccess()
            }
        }
    }

    /**
     * observeForever ignores the fragment lifecycle, so the matching removeObserver in
     * onDestroyView is what detaches this observer and stops it keeping the fragment referenced.
     */
    override fun observeActions() {
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }

    /**
     * Needs the fragment view to exist, because every step uses requireView. Each call registers
     * new LiveData observers and Rx subscriptions.
     */
    private fun initSuccess() {
        recorder = routerViewModel.liveRoom.recorder
        player = routerViewModel.liveRoom.player
        player?.setPlayTcpWitIjk(false)

        requireView().findViewById<Button>(R.id.btnStartClass).setOnClickListener {
            routerViewModel.liveRoom.requestClassStart()
        }

        // In PPT mode the tip is re-anchored: bottomToTop = -1 clears that constraint (UNSET),
        // bottomToBottom = 0 pins its bottom to the parent (PARENT_ID), and its top margin becomes
        // 0 px.
        if (isPPTMode(routerViewModel)) {
            val tvParams = requireView().findViewById<TextView>(R.id.tvTip).layoutParams as ConstraintLayout.LayoutParams
            tvParams.bottomToTop = -1
            tvParams.bottomToBottom = 0
            tvParams.topMargin = DisplayUtils.dip2px(context, 0f)
        }
        // Sets the pre-class state for staff: the button shows unless in PPT mode, and the tip is
        // hidden. Students keep the layout defaults until the isClassStarted observer fires.
        if (routerViewModel.liveRoom.isTeacherOrAssistant && !routerViewModel.liveRoom.isClassStarted) {
            requireView().findViewById<Button>(R.id.btnStartClass).visibility = if (isPPTMode(routerViewModel)) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTip).visibility = View.GONE
        }

        // This is the initial icon only; the isTeacherIn observer below may replace it for
        // teachers and assistants.
        requireView().findViewById<AppCompatImageView>(R.id.ivEmptyHolderIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(), if (routerViewModel.liveRoom.isTeacherOrAssistant) R.drawable.bjls_ic_video_leave else R.drawable.bjls_ic_video_leave_stu))

        routerViewModel.isClassStarted.observe(this) { isStart ->
            if (isStart == true) {
                // Only the Teacher user type publishes a camera. An assistant passes
                // isTeacherOrAssistant but not this check, so it never starts local video here.
                if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Teacher) {
                    // Without camera and mic permission the preview is skipped, but the button and
                    // tip below still switch.
                    if (checkCameraAndMicPermission()) {
                        startLocalVideo()
                        recorder?.attachAVideo()
                    }
                }
                requireView().findViewById<Button>(R.id.btnStartClass).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
            } else {
                // This branch also runs on a null value, not only on false.
                if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Teacher) {
                    stopLocalVideo()
                }
                if (routerViewModel.liveRoom.isTeacherOrAssistant) {
                    requireView().findViewById<Button>(R.id.btnStartClass).visibility = if (isPPTMode(routerViewModel)) View.GONE else View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvTip).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btnStartClass).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
                }
            }
        }

        routerViewModel.isTeacherIn.observe(this) { teacher: IUserModel? ->
            if (routerViewModel.isClassStarted.value == null || routerViewModel.isClassStarted.value!!) {
                if (routerViewModel.liveRoom.isTeacherOrAssistant) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivEmptyHolderIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bjls_ic_video_leave_stu))
                }
                // The message depends only on whether a teacher model is present: non-null means
                // the teacher is in the room without video, and null means the teacher is absent.
                requireView().findViewById<TextView>(R.id.tvTip).text = if (teacher != null) "主播未开摄像头" else "主播不在，请稍等"
            } else {
                requireView().findViewById<TextView>(R.id.tvTip).text = "直播已结束"
                if (routerViewModel.liveRoom.isTeacherOrAssistant) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivEmptyHolderIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bjls_ic_video_leave))
                }
            }
        }
        // The teacher never subscribes to remote streams. Everyone else does, on the main thread,
        // because notifyRemoteView touches views.
        if (routerViewModel.liveRoom.currentUser.type != LPConstants.LPUserType.Teacher) {
            disposes.add(
                    routerViewModel.liveRoom.speakQueueVM.observableOfActiveUsers
                            .observeOn(AndroidSchedulers.mainThread()).subscribe { mediaModels ->
                                for (userModel in mediaModels) {
                                    // Every model reconfigures the same videoView, so with several
                                    // active users the last model in the list decides what the
                                    // view shows.
                                    notifyRemoteView(userModel)
                                }
                            }
            )
            disposes.add(
                    /*播放流通知*/
                    routerViewModel.liveRoom.speakQueueVM.observableOfMediaPublish
                            .observeOn(AndroidSchedulers.mainThread()).subscribe { media -> notifyRemoteView(media) }
            )
        }
        // A playable change attaches audio and video, while the video-change observer below
        // attaches video only.
        routerViewModel.notifyLocalPlayableChanged.observe(this) {
            if (it != null) {
                startLocalVideo()
                recorder?.attachAVideo()
            }
        }

        routerViewModel.notifyLocalVideoChanged.observe(this) {
            if (it != null) {
                startLocalVideo()
                recorder?.attachVideo()
            }
        }
        //从服务端获取上麦列表
        routerViewModel.liveRoom.speakQueueVM.requestActiveUsers()
    }

    private var mediaModel: IMediaModel? = null
    /**
     * Picks one of three cases. If video is on, it shows the remote view, closes this media's
     * playback, replays it at 720P and shows the spinner until onReadyToPlay. If only audio is on,
     * it hides both views and plays audio without a spinner. Otherwise it closes playback and
     * hides both views.
     */
    private fun notifyRemoteView(media: IMediaModel) {
        mediaModel = media
        if (media.isVideoOn) {
            requireView().findViewById<LPVideoView>(R.id.videoView).visibility = View.VISIBLE
            lpCameraView.visibility = View.GONE
            requireView().findViewById<LPVideoView>(R.id.videoView).setZOrderMediaOverlay(true)
            requireView().findViewById<LPVideoView>(R.id.videoView).setAspectRatio(LPConstants.LPAspectRatio.Fill)
            requireView().findViewById<LPVideoView>(R.id.videoView).setMixModeAspectRatio(LPConstants.LPAspectRatio.Fill)
            player?.playAVClose(media.mediaId)
            player?.playVideo(media.mediaId, requireView().findViewById<LPVideoView>(R.id.videoView), LPConstants.VideoDefinition._720P)
            requireView().findViewById<LPVideoView>(R.id.videoView).setWaterMarkVisibility(View.INVISIBLE)
            showLoading()
        } else if (media.isAudioOn) {
            requireView().findViewById<LPVideoView>(R.id.videoView).visibility = View.GONE
            lpCameraView.visibility = View.GONE
            player?.playAVClose(media.mediaId)
            player?.playAudio(media.mediaId)
            hideLoading()
        } else {
            requireView().findViewById<LPVideoView>(R.id.videoView).visibility = View.GONE
            lpCameraView.visibility = View.GONE
            player?.playAVClose(media.mediaId)
            hideLoading()
        }
    }

    /**
     * Lazy, so the first access must come after the view is created. Fill is applied once here,
     * and startLocalVideo applies it again.
     */
    private val lpCameraView: LPCameraView by lazy {
        requireView().findViewById<LPCameraView>(R.id.cameraView).apply {
            setAspectRatio(LPConstants.LPAspectRatio.Fill)
        }

    }

    /**
     * Shows the camera and hides the remote view, binds the preview and beauty filter, and
     * publishes only when not already publishing. This lets class start, onResume and the change
     * observers all call it without publishing twice.
     */
    private fun startLocalVideo() {
        lpCameraView.visibility = View.VISIBLE
        requireView().findViewById<LPVideoView>(R.id.videoView).visibility = View.GONE
        lpCameraView.setZOrderMediaOverlay(true)
        lpCameraView.setAspectRatio(LPConstants.LPAspectRatio.Fill)
        recorder?.apply {
            setPreview(lpCameraView)
            openBeautyFilter()
            if (!isPublishing) {
                publish()
            }
        }
    }

    /**
     * Only hides the preview and detaches video; publishing is not stopped here.
     */
    private fun stopLocalVideo() {
        lpCameraView.visibility = View.GONE
        recorder?.detachVideo()
    }

    /**
     * A snapshot taken in onStop of whether recorder video was attached; onResume uses it to
     * decide whether to restore the preview.
     */
    private var isAttached = false

    override fun onResume() {
        super.onResume()
        if (isAttached) {
            startLocalVideo()
            recorder?.attachVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        // When the activity is finishing, the snapshot is not taken and video is not detached.
        if (activity?.isFinishing == true) return
        // A null recorder yields false, so onResume then does nothing.
        isAttached = recorder?.isVideoAttached == true
        stopLocalVideo()

    }


    private var loadingListener: LoadingListener? = null
    /**
     * The listener is added at most once per view lifetime, guarded by the null check, so repeated
     * video plays do not register duplicates. The animation is loaded once and reused.
     */
    private fun showLoading() {
        if (loadingListener == null) {
            loadingListener = LoadingListener()
            player?.addPlayerListener(loadingListener)
        }
        requireView().findViewById<LinearLayout>(R.id.loadingVideoContainer).visibility = View.VISIBLE
        if (loadingViewAnimation == null) {
            loadingViewAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.bjls_live_video_loading)
            loadingViewAnimation?.interpolator = LinearInterpolator()
        }
        requireView().findViewById<ImageView>(R.id.ivLoading).startAnimation(loadingViewAnimation)
    }

    /**
     * Called by LoadingListener.onReadyToPlay and by the audio-only and no-media branches of
     * notifyRemoteView.
     */
    fun hideLoading() {
        requireView().findViewById<LinearLayout>(R.id.loadingVideoContainer).visibility = View.GONE
        if (loadingViewAnimation != null) {
            loadingViewAnimation?.cancel()
        }
        requireView().findViewById<ImageView>(R.id.ivLoading).clearAnimation()
        requireView().findViewById<LPVideoView>(R.id.videoView).setWaterMarkVisibility(View.INVISIBLE)
    }

    override fun init(view: View) {
        // Clearing first keeps repeated init calls from stacking several placeholders in the
        // container.
        requireView().findViewById<FrameLayout>(R.id.placeHolderContainer).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.placeHolderContainer).addView(View.inflate(requireContext(), R.layout.bjls_layout_placeholder, null))
    }

    override fun getLayoutId() = R.layout.bjls_main_video

    /**
     * Nulling loadingListener lets showLoading register a fresh listener if the view is created
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LPRxUtils.dispose(disposes)
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        if (loadingListener != null) {
            player?.removePlayerListener(loadingListener)
            loadingListener = null
        }
    }

    /**
     * Only onReadyToPlay acts; it hides the spinner for whichever mediaId becomes ready.
     */
    inner class LoadingListener : LPPlayerListener {
        override fun onReadyToPlay(mediaId: String) {
            hideLoading()
        }

        override fun onPlayAudioSuccess(mediaId: String) {}
        override fun onPlayVideoSuccess(mediaId: String) {}
        override fun onPlayClose(mediaId: String) {}
        override fun onStreamConnectionChange(mediaId: String, isConnected: Boolean) {}
    }

    companion object {
        fun newInstance(): MainVideoFragment {
            return MainVideoFragment()
        }
    }
}
