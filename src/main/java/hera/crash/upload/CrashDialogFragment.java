package hera.crash.upload;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import hera.cache.CacheManager;
import hera.cache.CrashFileStore;
import hera.cache.PrefsStore;

import org.crashrecovery.service.CrashDetailsActivity;
import org.hera.crash.R;

public class CrashDialogFragment extends DialogFragment {
	private CacheKey crashInfo;
	private int dialogType;

	private Dialog buildUploadDialog() {
		final Activity activity = getActivity();
		if (activity == null || crashInfo == null) {
			return null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.cr_title);
		builder.setMessage(getString(R.string.cr_upload_description, crashInfo.details));
		builder.setPositiveButton(R.string.cr_btn_upload, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				PrefsStore.setFlag(getActivity(), true);
				showProgressDialog(activity, crashInfo);
				new UploadTask(activity, crashInfo).execute();
			}
		});
		builder.setNeutralButton(getString(R.string.cr_btn_detail), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(getActivity(), CrashDetailsActivity.class);
				intent.putExtra(StringDecoder.decode(""), crashInfo.details);
				startActivity(intent);
			}
		});
		builder.setNegativeButton(R.string.cr_btn_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				exitApp(activity, crashInfo.crashFiles);
				getActivity().finish();
			}
		});
		return builder.create();
	}

	private Dialog buildResultDialog(boolean isSuccess) {
		final Activity activity = getActivity();
		if (activity == null || crashInfo == null) {
			return null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.cr_title);
		String message;
		if (isSuccess) {
			message = getString(R.string.cr_upload_ok, crashInfo.details);
		} else {
			message = getString(R.string.cr_upload_error, crashInfo.details);
		}
		builder.setMessage(message);
		// Set up the buttons
		builder.setPositiveButton(R.string.cr_btn_start, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				Context context = activity;
				try {
					PackageManager pm = context.getPackageManager();
					String packageName = context.getPackageName();
					Intent intent = pm.getLaunchIntentForPackage(packageName);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception ignore) {
				}
				finishAndKill();
			}
		});
		builder.setNegativeButton(R.string.cr_btn_nostart, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				finishAndKill();
			}
		});
		return builder.create();
	}

	public static void showDialog(final Activity activity, final int dialogType, final CacheKey crashInfo) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		CrashDialogFragment dialogFragment = new CrashDialogFragment();
		Bundle args = new Bundle();
		args.putParcelable(StringDecoder.decode(""), crashInfo);
		args.putInt(StringDecoder.decode(""), dialogType);
		dialogFragment.setArguments(args);
		dialogFragment.show(activity.getFragmentManager(), StringDecoder.decode("") + dialogType);
	}

	public static void showUploadDialog(Activity activity, CacheKey crashInfo) {
		showDialog(activity, 1, crashInfo);
	}

	public static void exitApp(final Context context, final CrashFileStore crashFiles) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (null != crashFiles) {
					crashFiles.clear();
				}
				CacheManager.clearCache(context);
				PrefsStore.incrementCounter(context);
				try {
					Thread.sleep(2000);
				} catch (InterruptedException ignore) {
				}
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}).start();

	}

	private Dialog buildProgressDialog() {
		final Activity activity = getActivity();
		if (activity == null) {
			return null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.cr_title);
		builder.setMessage(R.string.cr_upload_progress);
		builder.setNegativeButton(R.string.crash_button_hide, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				getActivity().finish();
			}
		});
		return builder.create();
	}

	public static void showProgressDialog(Activity activity, CacheKey crashInfo) {
		showDialog(activity, 2, crashInfo);
	}

	private void finishAndKill() {
		getActivity().finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void dismiss() {
		dismissAllowingStateLoss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			crashInfo = bundle.getParcelable(StringDecoder.decode(""));
			dialogType = bundle.getInt(StringDecoder.decode(""));
		}
		if (crashInfo == null && savedInstanceState != null) {
			Bundle saved = savedInstanceState.getBundle(StringDecoder.decode(""));
			if (saved != null) {
				crashInfo = saved.getParcelable(StringDecoder.decode(""));
				dialogType = saved.getInt(StringDecoder.decode(""));
			}
		}
		if (crashInfo == null) {
			Activity activity = getActivity();
			if (activity != null) {
				activity.finish();
			} else {
				System.exit(0);
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog;
		if (1 == dialogType) {
			dialog = buildUploadDialog();
		} else if (2 == dialogType) {
			dialog = buildProgressDialog();
		} else {
			boolean isSuccess = false;
			if (3 == dialogType) {
				isSuccess = true;
			}
			dialog = buildResultDialog(isSuccess);
		}
		setCancelable(false);
		if (null == dialog) {
			System.exit(0);
		}
		return dialog;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundle saved = new Bundle();
		saved.putParcelable(StringDecoder.decode(""), crashInfo);
		saved.putInt(StringDecoder.decode(""), dialogType);
		outState.putBundle(StringDecoder.decode(""), saved);
	}
}
