/*
 * Opens a full-screen, focusable popup for one student or driver. It loads a photo with Picasso
 * and shows the name, an optional subtitle and an optional last-sanitized line, and it titles the
 * window with the person's name. If studentDriver is not "1", it fills a ListView with asset names
 * from the supplied record list and hides the message button. For "1", the list stays empty and
 * the button stays; tapping it dismisses the popup and starts BoloActivity in messaging mode. The
 * close icon, or any touch that reaches the popup's root view, dismisses it.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentAssetAvailInBusModelclass;
import com.dornevo.NovoTraxBus.activity.BoloActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PopUpClass {
    ArrayList<GetStudentAssetAvailInBusModelclass> getStudentAssetAvailInBusModelclass;
    /**
     * Asset names appended by showPopupWindow and bound to the ListView through an ArrayAdapter.
     */
    List<String> assetNames = new ArrayList<>();

    //PopupWindow display method
    public void showPopupWindow(final View view, GetStudentAssetAvailInBusModelclass getStudentAssetAvailInBusModelclass, final Context context, String name, Boolean tripActive, String pimage, String number, String studentDriver, String lastSanatizedate) {

        //Create a View object yourself through inflater
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(view.getContext().LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the PopupWindow becomes its container.
        View popupView = inflater.inflate(R.layout.custom_layout, null);

        //Specify the length and width through constants
        int width = RecyclerView.LayoutParams.MATCH_PARENT;
        int height = RecyclerView.LayoutParams.MATCH_PARENT;
        //Make Inactive Items Outside Of PopupWindow
        boolean focusable = true;

        //Create a window with our parameters
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        // Shown centered before its views are filled in. The two offsets shift the window from
        // that centered position.
        popupWindow.showAtLocation(view, Gravity.CENTER, 50, 50);
        TextView tittleText = popupView.findViewById(R.id.titleText);

        Button btn = popupView.findViewById(R.id.msg);

        ImageView close = popupView.findViewById(R.id.close_img);
        final ListView listView = popupView.findViewById(R.id.listview);
        final CircleImageView pImg = popupView.findViewById(R.id.pImage);
        final TextView stName = popupView.findViewById(R.id.stName);
        TextView stSubtitle = popupView.findViewById(R.id.stSubtitle);
        final TextView lastSanetize = popupView.findViewById(R.id.lastSanetize);

        Log.d("TAG", "onCreate:---- --" + pimage);
        // The placeholder image is shown while the photo loads.
        Picasso.get().load(pimage).placeholder(R.drawable.user_image).into(pImg);
        stName.setText(name);
        // An empty number leaves the subtitle with the layout's own text.
        if (!number.equals("")) {
            stSubtitle.setText(number);
        }
        if (!studentDriver.equals("1")) {
            for (int i = 0; i < getStudentAssetAvailInBusModelclass.record.size(); i++) {
                assetNames.add(getStudentAssetAvailInBusModelclass.record.get(i).assetName);
            }
            // No text view id is passed, so ArrayAdapter needs simple_list_item_custom to be a
            // TextView at its root. Each name is shown through its toString.
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(context, R.layout.simple_list_item_custom, assetNames);
            tittleText.setText("Assets List of " + name);
            btn.setVisibility(View.GONE);
            listView.setAdapter(itemsAdapter);
        } else {
            tittleText.setText("Assets List of " + name);

        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent myIntent = new Intent(context, BoloActivity.class);
                myIntent.putExtra("value", "Messaging");
                // NEW_TASK is set because context may not be an Activity context.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(myIntent);
            }
        });

        // Touches that no child view takes fall through to this listener on the root and close the
        // popup.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Close the window when clicked
                popupWindow.dismiss();
                return true;
            }
        });
        Log.d("TAG", "showPopupWindow:Sanatizedate " + lastSanatizedate);
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the line.
        if (TextUtils.isEmpty(lastSanatizedate)) {
            lastSanetize.setVisibility(View.GONE);

        } else {
            lastSanetize.setVisibility(View.VISIBLE);
            lastSanetize.setText("Last Bus Sanitized : " + lastSanatizedate);
        }
    }

}
