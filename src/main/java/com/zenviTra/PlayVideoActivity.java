/*
 * Plays a video given by path in the intent extras, in landscape, and overlays captions read from
 * SRT-style asset files. onCreate reads the extras and finds the views, then parses one caption
 * list per language file and posts message 1 so mPlayVideoHandler starts playback. A
 * java.util.Timer ticks every 500 ms and posts to the main-thread handler, which compares the
 * video position with the current caption's time window. The caption button opens a language
 * picker that swaps the active list. The "ONCREAT_LOADED" flag, saved through DeviceInfo, decides
 * whether onResume restarts the video.
 */
package com.zenviTra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.zenviTra.adapters.PlayVideoAdapterHelper;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.CustomTextView;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.LogReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * PlayVideoActivity used to play video for different options.
 */
@SuppressLint("HandlerLeak")
public class PlayVideoActivity extends Activity implements View.OnClickListener {
	private VideoView mVideoView = null;

	private CustomTextView mCaptionText = null;

	private Button mCaptionButton = null;

	/**
	 * One list per asset file in LANGUAGESRTFILES that opened and parsed; a file that fails adds
	 * no entry.
	 */
	private ArrayList<LinkedList<Line>> mLanguageCaptionList = null;
	private LinkedList<Line> mCaptionDataList = null;

	/**
	 * Index of the starting language from the "caption" extra; getInt gives 0 when it is absent.
	 */
	int mCaptionLanguageListPoistion = 0;

	private String mVideoName = null;

	private Button mPlayVideo = null;

	private String mSubFolderName = null;

	private String mVideoPath;

	/**
	 * Index of the caption the timer is comparing against, moved forward or back one step per
	 * tick.
	 */
	private int mCaptionTextPosition = 0;

	private TimerTask mTimer = null;

	/**
	 * Created with the activity on the main thread, so posts from the Timer thread run where views
	 * may be touched.
	 */
	final Handler mCaptionDisplayHandler = new Handler();

	/**
	 * Dialog id that onCreateDialog answers with the caption language picker.
	 */
	static final int SHOW_SPINNER = 90;

	// Handler for playing video
	Handler mPlayVideoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				mVideoView.setVideoPath(mVideoPath);
				mVideoView.requestFocus();
				mVideoView.setMediaController(new MediaController(PlayVideoActivity.this));
				mVideoView.start();
				mPlayVideo.setVisibility(View.INVISIBLE);
				// stop Activity on completing video
				mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						finish();
					}
				});

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.activity_play_video);

		// Extras must be read and views found before prepareCaptionFiles, which needs
		// mSubFolderName and may hide mCaptionButton.
		getBundleData();

		initViews();

		try {
			prepareCaptionFiles();
			DeviceInfo.getInstance().saveBooleanValue(this, "ONCREAT_LOADED", true);
			// Playback starts only when the queued message is handled, after onCreate returns.
			mPlayVideoHandler.sendEmptyMessage(1);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

	void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		mVideoName = bundle.getString("VIDEO_NAME");
		mVideoPath = bundle.getString("VIDEO_PATH");
		mCaptionLanguageListPoistion = bundle.getInt("caption");
		// Captions are looked up in the assets folder SrtFiles/<video name>/.
		mSubFolderName = mVideoName;
	}

	void initViews() {
		mVideoView = (VideoView) findViewById(R.id.vv);
		mCaptionText = (CustomTextView) findViewById(R.id.play_button);
		mCaptionButton = (Button) findViewById(R.id.caption_button);
		mPlayVideo = (Button) findViewById(R.id.play_video);
		mPlayVideo.setOnClickListener(this);
		mCaptionButton.setOnClickListener(this);
	}

	private void startTimerToDisplayCaption() {

		final Timer t = new Timer();

		mTimer = new TimerTask() {
			@Override
			public void run() {
				LogReader.getInstance().e("", "timer ");

				mCaptionDisplayHandler.post(new Runnable() {
					@Override
					public void run() {
						LogReader.getInstance().e("", "handler   ");
						mCaptionButton.setVisibility(View.VISIBLE);
						// A language whose file holds no caption blocks shows nothing.
						if (mCaptionDataList.isEmpty()) {
							return;
						}

						// Example with a caption from 1000 to 3000 ms: at position 2000 it is
						// shown; at 3500 it is hidden and the index moves on; at 500 the index
						// steps back. Positions exactly at 1000 or 3000 change nothing on that
						// tick.
						long startTime = mCaptionDataList.get(mCaptionTextPosition).getFrom();
						long endTime = mCaptionDataList.get(mCaptionTextPosition).getTo();

						if (mVideoView.getCurrentPosition() > startTime && mVideoView.getCurrentPosition() < endTime) {
							mCaptionText.setText(mCaptionDataList.get(mCaptionTextPosition).getText());
							mCaptionText.setVisibility(View.VISIBLE);
						} else if (mVideoView.getCurrentPosition() > endTime) {
							mCaptionText.setVisibility(View.GONE);
							mCaptionText.setText(" ");
							// After the last caption ends, the task and its Timer are cancelled
							// and the index reset, so a new timer starts from the first caption.
							if (mCaptionTextPosition < (mCaptionDataList.size() - 1)) {
								mCaptionTextPosition++;
							} else {
								// canceling timer when all captions are
								// displayed
								mCaptionButton.setVisibility(View.INVISIBLE);
								mTimer.cancel();
								t.cancel();
								mCaptionTextPosition = 0;
							}
							
						} else if (mVideoView.getCurrentPosition() < startTime) {
							if (mCaptionTextPosition != mCaptionDataList.size()) {
								if(mCaptionTextPosition > 0) {
									// After a seek backwards, this walks back one caption per 500
									// ms tick, stopping at index 0.
									mCaptionTextPosition--;
								}
							}
							mCaptionText.setVisibility(View.GONE);
							mCaptionText.setText(" ");
						}

					}
				});
			}
		};
		// First run after 1 ms, then every 500 ms on the Timer's own thread; all view work goes
		// through the handler.
		t.schedule(mTimer, 1, 500);
	}

	/**
	 * One caption block: start and end in milliseconds and its text.
	 */
	class Line {

		private long from;
		private long to;
		private String text;

		public Line(long aFrom, long aTo, String aText) {

			from = aFrom;
			to = aTo;
			text = aText;

		}

		public long getFrom() {

			return from;

		}

		public long getTo() {

			return to;

		}

		public String getText() {

			return text;

		}
	}

	/**
	 * Reads SRT blocks from UTF-8 text. The outer readLine consumes the index line, the next line
	 * is the time range, and text lines follow up to a blank line or end of stream. Each text line
	 * is kept with a trailing "\n".
	 */
	public LinkedList<Line> parse(InputStream is) throws IOException {

		LinkedList<Line> lines = new LinkedList<Line>();
		LineNumberReader r = new LineNumberReader(new InputStreamReader(is, "UTF-8"));

		while (r.readLine() != null) {

			String timeString = r.readLine();
			String lineString = "";
			String s;

			while ((s = r.readLine()) != null && !(s.trim().equals(""))) {
				lineString = lineString + s + "\n";
			}

			// For "00:01:02,500 --> 00:01:05,000" the halves give 62500 and 65000 ms.
			long startTime = parse(timeString.split("-->")[0]);
			long endTime = parse(timeString.split("-->")[1]);

			lines.add(new Line(startTime, endTime, lineString));

		}

		return lines;

	}

	/**
	 * Converts "HH:MM:SS,mmm" to milliseconds; for example "01:02:03,004" gives 3600000 + 120000 +
	 * 3000 + 4 = 3723004.
	 */
	private long parse(String in) {

		long hours = Long.parseLong(in.split(":")[0].trim());
		long minutes = Long.parseLong(in.split(":")[1].trim());
		long seconds = Long.parseLong(in.split(":")[2].split(",")[0].trim());
		long millies = Long.parseLong(in.split(":")[2].split(",")[1].trim());

		return hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000 + millies;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Playback and the caption timer are stopped only if the video is still playing when back
		// is pressed.
		if (mVideoView != null && mVideoView.isPlaying()) {
			mVideoView.stopPlayback();
			if (mTimer != null) {
				mTimer.cancel();
			}
		}

		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		if (id != SHOW_SPINNER)
			return super.onCreateDialog(id);

		// showDialog keeps the dialog built here for reuse under SHOW_SPINNER. The clicked row's
		// position indexes mLanguageCaptionList directly.
		dialog = new AlertDialog.Builder(PlayVideoActivity.this).setTitle("Caption").setAdapter(new PlayVideoAdapterHelper(PlayVideoActivity.this), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int position) {
				if (mLanguageCaptionList != null && mLanguageCaptionList.size() > 0) {
					mCaptionDataList = mLanguageCaptionList.get(position);
					// The new list is walked from its first caption; the timer catches up.
					mCaptionTextPosition = 0;
				} else {
					Toast.makeText(PlayVideoActivity.this, "This video don't have any captions", Toast.LENGTH_SHORT).show();
				}
				dialog.dismiss();
			}
		}).create();

		return dialog;
	}

	void prepareCaptionFiles() throws FileNotFoundException {
		mLanguageCaptionList = new ArrayList<LinkedList<Line>>();

		for (int i = 0; i < ApplicationConstants.LANGUAGESRTFILES.length; i++) {
			// try-with-resources closes each stream. A missing or malformed file is only logged,
			// and its language is left out.
			try (InputStream is = getAssets().open("SrtFiles" + "/" + mSubFolderName + "/" + ApplicationConstants.LANGUAGESRTFILES[i])) {
				LinkedList<Line> lines = parse(is);
				mLanguageCaptionList.add(lines);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (mLanguageCaptionList != null && mLanguageCaptionList.size() > 0) {
			// The language chosen by the "caption" extra becomes active, and the caption timer
			// starts with it.
			mCaptionDataList = mLanguageCaptionList.get(mCaptionLanguageListPoistion);

			startTimerToDisplayCaption();
		} else {
			// With no caption files loaded, the caption button is hidden in either branch.
			if (mLanguageCaptionList.size() == 0) {
				mCaptionButton.setVisibility(View.INVISIBLE);
			} else {
				mCaptionButton.setVisibility(View.INVISIBLE);
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogReader.getInstance().e("", "onPause " + mVideoView.getCurrentPosition());

		// Pausing keeps the position, so onResume can resume with start.
		if (mVideoView.isPlaying()) {
			mVideoView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The caption timer would otherwise go on ticking after a paused or finished video.
		if (mTimer != null) {
			mTimer.cancel();
		}
		if (mVideoView != null) {
			LogReader.getInstance().e("", "onDestroy   " + mVideoView.getCurrentPosition());
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.caption_button:
			showDialog(SHOW_SPINNER);
			break;
		case R.id.play_video:
			// Re-sets the path and restarts playback, and starts a caption timer again when any
			// captions exist.
			mPlayVideoHandler.sendEmptyMessage(1);
			if (mLanguageCaptionList != null && mLanguageCaptionList.size() > 0) {
				startTimerToDisplayCaption();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Landscape is requested again, and "ONCREAT_LOADED" is cleared so the next onResume
		// restarts the video.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		LogReader.getInstance().e("", "onConfigurationChanged");

		DeviceInfo.getInstance().saveBooleanValue(this, "ONCREAT_LOADED", false);

	}

	@Override
	protected void onResume() {
		super.onResume();
		LogReader.getInstance().e("", "Resume ");

		// The flag is true right after onCreate, when the handler starts playback. Once it has
		// been cleared, resuming restarts a video that is not playing.
		if (!DeviceInfo.getInstance().getBooleanValue(this, "ONCREAT_LOADED", false)) {
			if (mVideoView != null && !mVideoView.isPlaying()) {
				mVideoView.start();
			}
		}
		
	}

}
