/*
 * Static helpers that build and show non-cancelable AlertDialogs. They differ in whether the
 * positive button finishes the Activity, how a blank title is detected, and whether a No button is
 * offered. A blocking loader also turns an image URL into a Drawable. Dialogs must be shown on the
 * main thread with a live Activity or Context, while getDrawableFromUrl opens a network stream and
 * must run off it.
 */
package velbetor.uyloo.com.velbetor.networkhandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;

public class DialogClasses {

    /**
     * The positive button finishes ctx and then dismisses the dialog. The title is skipped only
     * when null or exactly one space, so "" still sets an empty title.
     */
    public static void showDialog(String result,String dialogTitle,final Activity ctx){
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setMessage(result).setCancelable(false).setPositiveButton("Ok|", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ctx.finish();
                dialog.dismiss();
            }
        });

        if(dialogTitle!=null && !dialogTitle.equals(" ")){
            alert.setTitle(dialogTitle);
        }
        alert.create().show();
    }

    /**
     * The button only cancels the dialog and leaves the Context running. The title is skipped when
     * null or "".
     */
    public static void showDialogOK(String result,String dialogTitle,final Context ctx){
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

        alert.setMessage(result).setCancelable(false).setPositiveButton("Ok!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        if(dialogTitle!=null && !dialogTitle.equals("")){
            alert.setTitle(dialogTitle);
        }
        alert.create().show();
    }


    /**
     * Same as showDialog except that "" rather than " " counts as no title. APIAccess.fetchData
     * uses it when no connection is found.
     */
    public static void showDialogFinishActivity(String result,String dialogTitle,final Activity ctx){
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

        alert.setMessage(result).setCancelable(false).setPositiveButton("Ok!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ctx.finish();
                dialog.dismiss();
            }
        });
        if(dialogTitle!=null && !dialogTitle.equals("")){
            alert.setTitle(dialogTitle);
        }
        alert.create().show();
    }
    /**
     * Yes finishes ctx and No only dismisses the dialog. Because setCancelable is false, back
     * press or an outside touch cannot close it, so one of the two buttons must be pressed.
     */
    public static void showExitAppActivity(String result,String dialogTitle, final Activity ctx){
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setMessage(result).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ctx.finish();
                dialog.dismiss();
            }
        });
        alert.setMessage(result).setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });






        alert.create().show();
    }



    /**
     * Returns null for a null or empty url, on any failure to open or decode, or when
     * createFromStream yields null. The stream is closed whenever it was opened, and the url
     * string also serves as the Drawable's source name.
     */
    public static Drawable getDrawableFromUrl(String url) {
        Drawable draw = null;
        if(url != null && ! url.equals("")){
            InputStream is = null;
            try {
                is = new URL(url).openStream();
                draw = Drawable.createFromStream(is, url);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return draw;
    }




}
