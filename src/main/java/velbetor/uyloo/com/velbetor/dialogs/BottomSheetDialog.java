/*
 * Declares a bottom sheet dialog fragment that adds nothing to the Material base class.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialog extends BottomSheetDialogFragment {

}
