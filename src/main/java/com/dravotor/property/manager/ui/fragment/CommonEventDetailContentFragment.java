/*
 * Shows the details of a repair or application event and plays its attached voice clip. onCreate
 * reads the event brief from the arguments, and onCreateView inflates, binds and hides the root
 * view. updateView stores the detail bean, reveals the root view and calls initViews. initViews
 * fills the pictures, description and servicer, and makes the voice row clickable. A tap downloads
 * the clip through DravotorApi into mGetVoiceHandler. On success that handler passes the local
 * file path to playVoice, which toggles a MediaPlayer and starts a thread that polls playback
 * progress. onDestroy stops or releases the player.
 */
package com.dravotor.property.manager.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.adapter.MyGridAdapter;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseFragment;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.bean.EventDetailBean;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.util.UIHelper;
import com.dravotor.property.manager.widget.NoScrollGridView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

public class CommonEventDetailContentFragment extends BaseFragment {
	private int status;
	private int eventType;
	private EventBriefBean eventBriefBean;
	private EventDetailBean eventDetailBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			eventType = bundle.getInt("event_type", Constants.eventType_repair);
			status = bundle.getInt("event_handle_status", Constants.handle_status_undo);

			eventBriefBean = (EventBriefBean) bundle.getSerializable("event_oject");
		}
	}

	@Bind(R.id.textViewPic) TextView textViewPic;
	@Bind(R.id.noScrollGridView1) NoScrollGridView gridView;
	@Bind(R.id.textViewWork_layout) LinearLayout textViewWork_layout;
	@Bind(R.id.textViewTitle) TextView textViewTitle;
	@Bind(R.id.textViewTip) TextView textViewTip;
	@Bind(R.id.textViewWork) TextView textViewWork;
	@Bind(R.id.textViewDes) TextView textViewDes;

	@Bind(R.id.voice_display_voice_time) TextView mDisplayVoiceTime;
	@Bind(R.id.voice_display_voice_progressbar) ProgressBar mDisplayVoiceProgressBar;
	@Bind(R.id.voice_display_voice_play) ImageView mDisplayVoicePlay;
	@Bind(R.id.voice_display_voice_layout) LinearLayout voice_display_voice_layout;
	@Bind(R.id.voice_display_voice_tip) TextView voice_display_voice_tip;

	/**
	 * True only after playVoice has started a clip; stopping or completion resets it, and its
	 * value decides whether the next playVoice call plays or stops.
	 */
	private boolean mPlayState;
	private MediaPlayer mMediaPlayer;
	/**
	 * Clip length in whole seconds. The millisecond duration is divided as an int before widening,
	 * so 12,700 ms becomes 12.0.
	 */
	private float mRecord_Time = 10;
	private int mPlayCurrentPosition;
	/**
	 * Created at the end of initViews; the click listener reads this field when tapped, so it is
	 * set by then.
	 */
	private AsyncHttpResponseHandler mGetVoiceHandler;
	View rootview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootview = inflater.inflate(R.layout.fragment_event_detail_content, container, false);
		ButterKnife.bind(this, rootview);
		// The root stays hidden until updateView delivers detail data.
		rootview.setVisibility(View.GONE);
		return rootview;
	}

	private void initViews() {
		if (eventDetailBean != null) {
			//set text image
			{
				// Image names are separated by semicolons; "a.jpg;b.jpg" gives two entries, and
				// Java's split drops trailing empties, so "a.jpg;" gives one.
				if (eventDetailBean.getImages() != null && eventDetailBean.getImages().length() > 0) {
					String[] arr = eventDetailBean.getImages().split(";");
					List<String> files = Arrays.asList(arr);
					String baseUrl = eventDetailBean.getUrlPrefix();

					gridView.setAdapter(new MyGridAdapter(files, baseUrl, getActivity()));
				} else {
					gridView.setVisibility(View.GONE);
					textViewPic.setText("图片信息： " + " 无");
				}

				textViewTitle.setText(eventBriefBean.getName());
				textViewDes.setText(eventDetailBean.getContent());

				// For any other event type, the tip keeps the layout's own text.
				if (eventBriefBean.getEventType() == Constants.eventType_apply) {
					textViewTip.setText("申请描述：");
				} else if (eventBriefBean.getEventType() == Constants.eventType_repair) {
					textViewTip.setText("故障描述：");
				}

				// The servicer row is visible, filled from the detail, only in the accept and done
				// states.
				if (eventBriefBean.getFlowStatus() == Constants.flow_status_Handling) {
					textViewWork_layout.setVisibility(View.GONE);
				} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_accept) {
					textViewWork_layout.setVisibility(View.VISIBLE);
					textViewWork.setText(eventDetailBean.getServicer());
				} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_done) {
					textViewWork_layout.setVisibility(View.VISIBLE);
					textViewWork.setText(eventDetailBean.getServicer());
				} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_invalid) {
					textViewWork_layout.setVisibility(View.GONE);
				} else {
					textViewWork_layout.setVisibility(View.GONE);
				}
			}

			//set voice
			final String voiceUrl = eventDetailBean.getUrlPrefix() + eventDetailBean.getVoices();
			// Only a non-empty voice path makes the row clickable; otherwise the row is hidden
			// with a "none" tip.
			if (eventDetailBean.getVoices() != null && eventDetailBean.getVoices().length() > 0) {
				voice_display_voice_layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showWaitDialog("加载录音文件中, 请稍后");
						// Each tap downloads the clip again, and the result goes to
						// mGetVoiceHandler.
						DravotorApi.getVoice(voiceUrl, mGetVoiceHandler);
					}
				});
			} else {
				voice_display_voice_tip.setText("语音描述:：  无");
				voice_display_voice_layout.setVisibility(View.GONE);
			}
			// Time and progress stay hidden until playVoice has started a clip.
			mDisplayVoiceTime.setVisibility(View.INVISIBLE);
			mDisplayVoiceProgressBar.setVisibility(View.INVISIBLE);
		}

		// Rebuilt on every updateView call, including when eventDetailBean is null.
		mGetVoiceHandler = new FileAsyncHttpResponseHandler(getActivity()) {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
				UIHelper.ToastMessage(getActivity(), "语音加载失败");
				hideWaitDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				// Because playVoice toggles, a tap during playback downloads the file again and
				// then stops playback rather than restarting it.
				hideWaitDialog();
				String filepath = file.getAbsoluteFile().getPath();
				playVoice(filepath);
			}
		};
	}

	//播放录音文件
	void playVoice(String path) {
		// Acts as a toggle. When idle it releases the last player and creates a fresh one for the
		// file; otherwise it stops playback and resets the icon and progress.
		if (mPlayState == false) {
			// The previous player is released before a new one is created, so at most one player
			// is held at a time.
			if (mMediaPlayer != null) {
				mMediaPlayer.release();
			}
			mMediaPlayer = new MediaPlayer();
			try {
				mMediaPlayer.setDataSource(path);
				mMediaPlayer.prepare();
				mMediaPlayer.start();
				// The duration is converted from milliseconds to whole seconds, which then sets
				// the progress bar's maximum and the displayed time.
				mRecord_Time = mMediaPlayer.getDuration() / 1000;
				mDisplayVoiceTime.setVisibility(View.VISIBLE);
				mDisplayVoiceProgressBar.setVisibility(View.VISIBLE);
				mDisplayVoiceTime.setText(String.valueOf(mRecord_Time) + "秒");
				// This thread loops without pausing while the player reports playing, turning the
				// position into seconds (4,300 ms gives 4), and it ends once playback stops.
				new Thread(new Runnable() {

					@Override
					public void run() {
						mDisplayVoiceProgressBar.setMax((int) mRecord_Time);
						mPlayCurrentPosition = 0;
						while (mMediaPlayer.isPlaying()) {
							mPlayCurrentPosition = mMediaPlayer.getCurrentPosition() / 1000;
							mDisplayVoiceProgressBar.setProgress(mPlayCurrentPosition);
						}
					}
				}).start();

				mPlayState = true;
				mDisplayVoicePlay.setImageResource(R.drawable.icon_bofan);

				// Completion resets the icon, progress and mPlayState so the next call plays
				// again.
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mMediaPlayer.stop();
						mPlayState = false;
						mDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
						mPlayCurrentPosition = 0;
						mDisplayVoiceProgressBar.setProgress(mPlayCurrentPosition);
					}
				});
			} catch (IllegalArgumentException e) {
				// On these errors mPlayState stays false, because it is set only after a
				// successful start, so the next call tries to play again.
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				UIHelper.ToastMessage(getActivity(), "语音加载失败");
			}
		} else if (mMediaPlayer != null) {
			// In both branches, play state and UI are reset; the player is stopped only if it is
			// still playing.
			if (mMediaPlayer.isPlaying()) {
				mPlayState = false;
				mMediaPlayer.stop();
				mDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
				mPlayCurrentPosition = 0;
				mDisplayVoiceProgressBar.setProgress(mPlayCurrentPosition);
			} else {
				mPlayState = false;
				mDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
				mPlayCurrentPosition = 0;
				mDisplayVoiceProgressBar.setProgress(mPlayCurrentPosition);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A playing clip is stopped, which also ends the progress thread's polling; a player that
		// is not playing is released.
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			} else {
				mMediaPlayer.release();
			}
		}
	}

	/**
	 * Must be called after onCreateView, since rootview and the bound views are set there.
	 */
	public void updateView(EventDetailBean eventDetailBean) {
		rootview.setVisibility(View.VISIBLE);
		this.eventDetailBean = eventDetailBean;
		initViews();
	}

}
