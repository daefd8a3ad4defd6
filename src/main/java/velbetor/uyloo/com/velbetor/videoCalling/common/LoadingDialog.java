/*
 * A loading dialog built from the progress bar layout that the user cannot dismiss, whose spinner
 * visibility and message text can be changed after it is built.
 */
package velbetor.uyloo.com.velbetor.videoCalling.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.galbeto.velbetor.databinding.ProgressBarBinding;

public class LoadingDialog extends Dialog {

	private ProgressBarBinding binding;

	public LoadingDialog(Context context) {
		super(context);
		initView();
	}

	public LoadingDialog(Context context, int themeResId) {
		super(context, themeResId);
		initView();
	}

	/**
	 * Both constructors call this, so the binding exists before either setter can run.
	 */
	private void initView() {
		binding = ProgressBarBinding.inflate(LayoutInflater.from(getContext()));

		setContentView(binding.getRoot());
		// Neither a touch outside nor the back key closes it, so the calling code has to dismiss
		// it.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		Window window = getWindow();
		// An empty ColorDrawable draws nothing, and a dim amount of zero leaves the screen behind
		// it undimmed.
		window.setBackgroundDrawable(new ColorDrawable());
		window.setDimAmount(0.0f);
	}

	public void setProgressVisibility(boolean visibility) {
		binding.progress.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	public void setLoadingText(String content) {
		binding.content.setText(content);
	}
}
