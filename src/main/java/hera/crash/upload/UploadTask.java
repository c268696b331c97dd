package hera.crash.upload;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;

import com.garrilia.story.android.StringDecoder;

import hera.cache.PrefsStore;

class UploadTask extends AsyncTask<Void, Void, Boolean> {
	private Activity activity;
	private CacheKey crashInfo;

	UploadTask(Activity activity, CacheKey crashInfo) {
		this.activity = activity;
		this.crashInfo = crashInfo;
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		return doUpload(voids);
	}

	@Override
	protected void onPostExecute(Boolean isSus) {
		onUploadResult(isSus);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Boolean doUpload(Void... params) {
		CrashUploader crashUploader = new CrashUploader(activity, crashInfo);
		boolean res = crashUploader.uploadPending();
		return res;
	}

	protected void onUploadResult(final Boolean aBoolean) {
		super.onPostExecute(aBoolean);
		try {
			int dialogType = aBoolean ? 3 : 4;
			if (aBoolean) {
				PrefsStore.clearCounter(activity);
			}
			if (activity.isFinishing()) {
				android.os.Process.killProcess(android.os.Process.myPid());
			} else {
				Fragment progressDialog = activity.getFragmentManager().findFragmentByTag(StringDecoder.decode(""));
				if (progressDialog != null && progressDialog instanceof CrashDialogFragment) {
					((CrashDialogFragment) progressDialog).dismiss();
				}
				CrashDialogFragment.showDialog(activity, dialogType, crashInfo);
			}
		} catch (Exception e) {
			activity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
