// Stand-in for the Pop library (not served by any registry): a builder over android's AlertDialog.
// Pop.on(activity).with() starts it; title, cancelable and a custom layout are set; when(Yah) and
// when(Nah) become the positive and negative buttons; show(View) inflates the layout, hands it to
// prepare() and shows the dialog.
package com.vistrav.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

/**
 * Collects the settings in fields and builds an AlertDialog only in show(); the yes and no buttons
 * pass the inflated layout, or null when no layout was set, to their handlers, and prepare() runs
 * only with a layout, before the dialog is created.
 */
public class Pop {

    public interface Yah {
        void clicked(DialogInterface dialog, android.view.View view);
    }

    public interface Nah {
        void clicked(DialogInterface dialog, android.view.View view);
    }

    public interface View {
        void prepare(android.view.View inflatedView);
    }

    private final Activity activity;
    private String title;
    private boolean cancelable = true;
    private int layoutRes;
    private Yah yah;
    private Nah nah;

    private Pop(Activity activity) {
        this.activity = activity;
    }

    public static Pop on(Activity activity) {
        return new Pop(activity);
    }

    public Pop with() {
        return this;
    }

    public Pop title(String title) {
        this.title = title;
        return this;
    }

    public Pop cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public Pop layout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public Pop when(Yah yah) {
        this.yah = yah;
        return this;
    }

    public Pop when(Nah nah) {
        this.nah = nah;
        return this;
    }

    public AlertDialog show(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(cancelable);
        final android.view.View inflated = layoutRes != 0
                ? LayoutInflater.from(activity).inflate(layoutRes, null)
                : null;
        if (inflated != null) {
            builder.setView(inflated);
        }
        if (yah != null) {
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    yah.clicked(dialog, inflated);
                }
            });
        }
        if (nah != null) {
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    nah.clicked(dialog, inflated);
                }
            });
        }
        if (view != null && inflated != null) {
            view.prepare(inflated);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
