/*
 * Decodes a list of image ads from preferences into a ViewPager and steps through them on a per-ad
 * countdown that fills a progress bar. onCreate enables the first ad, which makes the adapter show
 * one page, and setProgresss starts its timer. When a timer finishes, onFinish enables the next ad
 * and pages to it, and the resulting onPageSelected cancels the old timer and starts one for the
 * new position. onPause, or a tap that opens an ad's link, cancels the timer and sets flag, and
 * onResume then restarts it with the seconds left.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornevo.NovoTraxBus.Helper.CountDownTimerWithPause;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.AddvertismentBean;
import com.preference.PowerPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Plays the ads stored as JSON under "list" in the "ad" preference file ("adlogout" for type
 * "logout"), each for its duration in seconds, then leaves through goBack.
 */
public class AddScreenActivity extends AppCompatActivity {

    /**
     * Reassigned by every instantiateItem, so it refers to the image of the page built last.
     */
    private ImageView iv_add;
    /**
     * Replaced by each timerStart, so cancel reaches only the latest timer.
     */
    CountDownTimerWithPause mCountDownTimer;
    private ProgressBar mProgressBar;
    ViewPagerAdapter mViewPagerAdapter;
    List<AddvertismentBean.RecordDTO> addvertismentBean1 = new ArrayList<>();
    /**
     * Decoded in onCreate and handed to the adapter as the same list, so setEnabled on its items
     * changes the adapter's getCount.
     */
    List<AddvertismentBean.RecordDTO> addvertismentBean = new ArrayList<>();

    /**
     * Set when an ad is tapped and its page opened, or the screen pauses. onResume then restarts
     * the countdown from the remaining time.
     */
    boolean flag;
    /**
     * Ticks since the current timer started; it is reset on every start.
     */
    int tickCount = 0;
    int time;
    /**
     * Index of the playing ad in addvertismentBean, which is also its ViewPager page.
     */
    int position = 0;
    String type;
    /**
     * Milliseconds left at the latest tick, which onResume turns into whole seconds.
     */
    long lefttime;
    ViewPager mViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_screen);
        getIntent().getExtras();

        // Logout plays the logout ads, which AdSingleTon stores in the "adlogout" file.
        String adListJson = PowerPreference.getFileByName("logout".equalsIgnoreCase(getIntent().getStringExtra("type")) ? "adlogout" : "ad").getString("list");
        // Nothing is stored, so the screen leaves at once. type is read first because goBack
        // branches on it.
        if (adListJson.equalsIgnoreCase("")) {
            type = getIntent().getStringExtra("type");
            goBack();
        } else {
            Type listType = new TypeToken<List<AddvertismentBean.RecordDTO>>() {
            }.getType();

            // Gson throws JsonSyntaxException if the stored text isn't a JSON array of ads.
            addvertismentBean = new Gson().fromJson(adListJson, listType);
            type = getIntent().getStringExtra("type");


            mViewPager = findViewById(R.id.viewPagerMain);
            mViewPagerAdapter = new ViewPagerAdapter(this, addvertismentBean);
            mViewPager.setAdapter(mViewPagerAdapter);
            mProgressBar = findViewById(R.id.progressbar);
            // The first ad's timer starts here. A decoded empty list such as "[]" instead leaves
            // at once through goBack inside setProgresss.
            setProgresss();
            if (addvertismentBean.size() != 0) {
                // Enabling the first ad raises getCount from 0 to 1, so the adapter builds page 0.
                addvertismentBean.get(position).setEnabled(true);
                mViewPagerAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(position);
            }


            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                public void onPageScrollStateChanged(int i) {
                }


                public void onPageScrolled(int i, float v, int i1) {
                }


                // This also fires on a swipe. Cancelling first keeps a single timer running, and
                // the new one starts from tickCount 0 for the selected ad's full duration.
                public void onPageSelected(int i) {
                    Log.e("TAG", "auto>>>>>: " + "auto");
                    position = i;
                    mCountDownTimer.cancel();
                    setProgresss();
                }
            });

        }


    }


    private void setProgresss() {
        tickCount = 0;

        if (addvertismentBean.isEmpty()) {
            goBack();

        } else {
            // The duration is in seconds; timerStart multiplies it by 1000.
            time = addvertismentBean.get(position).getDuration();
            Log.e("TAG", "time>>>>>1111111: " + time);
            mProgressBar.setProgress(tickCount);
            timerStart(time);

        }

    }

    private void timerStart(final int time) {
        // The timer runs for time seconds, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimerWithPause(time * 1000, 1000, true) {
            @Override
            public void onTick(long millisUntilFinished) {
                lefttime = millisUntilFinished;
                tickCount = tickCount + 1;
                // The tick that brings tickCount to one less than the duration fills the bar; for
                // a 10 s ad that is the ninth tick.
                if (tickCount == time - 1) {
                    mProgressBar.setProgress(100);
                } else {
                    // Shows the share of the ad's duration gone by. For example, 3000 ms left of a
                    // 10 s ad gives 100 - 30 = 70.
                    mProgressBar.setProgress(100 - (int) (millisUntilFinished / (addvertismentBean.get(position).getDuration() * 10)));

                }
                Log.e("Log_tag", "Tick of Progress" + tickCount);
            }

            @Override
            public void onFinish() {
                mProgressBar.setProgress(100);

                // Before the last ad, moving to the next page fires onPageSelected, which starts
                // that ad's timer; after the last ad the screen leaves.
                if (position != (addvertismentBean.size() - 1)) {
                    position = position + 1;
                    addvertismentBean.get(position).setEnabled(true);
                    mViewPagerAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(position);
                    Log.e("TAG", "position>>>>>: " + position);

                } else {

                    goBack();

                }
            }
        };
        mCountDownTimer.create();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (flag) {
            // Integer division drops the part second, so 4500 ms left resumes as a 4 s timer,
            // while the bar still measures against the ad's full duration.
            time = (int) (lefttime / 1000);
            Log.e("TAG", "time>>>>>: " + time);
            tickCount = 0;

            timerStart(time);
            flag = false;
        }
    }

    /**
     * Stops the countdown while the screen is away, so it neither runs on nor leaves the screen
     * after back; onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // No timer exists when nothing was stored, so flag stays false and onResume does nothing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            flag = true;
        }
    }

    /**
     * Pager over the ad list that builds one page per enabled ad and indexes the list by page
     * number.
     */
    class ViewPagerAdapter extends PagerAdapter {
        Context context;
        List<AddvertismentBean.RecordDTO>  addvertismentBean;
        LayoutInflater mLayoutInflater;

        public ViewPagerAdapter(Context context, List<AddvertismentBean.RecordDTO> addvertismentBean) {
            this.context = context;
            this.addvertismentBean = addvertismentBean;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Only pages whose ad has been enabled are shown
        @Override
        public int getCount() {
            int length = 0;
            for (int i = 0;i < addvertismentBean.size();i++) {
                if (addvertismentBean.get(i).isEnabled())
                    length++;
            }
            return length;
        }

        public void setData( List<AddvertismentBean.RecordDTO> addvertismentBean) {
            this.addvertismentBean = addvertismentBean;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's root is the LinearLayout from item_ad_viewpager, which destroyItem casts
            // to.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated unattached and added to container below; the view itself is the
            // page key that isViewFromObject compares.
            View itemView = mLayoutInflater.inflate(R.layout.item_ad_viewpager, container, false);
            iv_add = itemView.findViewById(R.id.iv_add);
            iv_add.setImageBitmap(convertImageBase64(addvertismentBean.get(position).getFile()));


            // Opening the ad's url stops the countdown and sets flag, so the countdown resumes
            // with the time left when the user comes back.
            iv_add.setOnClickListener(view -> {
                Intent intent=new Intent(context,WebViewActivity.class);
                                   intent.putExtra("title","Advertisement");
                                   intent.putExtra("link",addvertismentBean.get(position).getUrl());
                                   startActivity(intent);
                                   mCountDownTimer.cancel();
                                   flag = true;



            });


            // Throws NullPointerException if container is null.
            Objects.requireNonNull(container).addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast matches the root of item_ad_viewpager.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Base64-decodes the text after the first comma, as in a data URI. A string with no comma
     * throws ArrayIndexOutOfBoundsException, and bytes that aren't an image give a null bitmap.
     */
    public Bitmap convertImageBase64(String base64String) {
        byte[] decodedBytes = Base64.decode(base64String.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        Log.e("TAG", "convertImageBase64:>>>>>>>> " + bitmap);
        return bitmap;
    }

    /**
     * Type "home" just closes this screen. Any other type opens HomeActivity when islogin is true,
     * or LoginActivity when it is not, each as the only activity of a fresh task.
     */
    private void goBack() {
        if (type != null && type.equalsIgnoreCase("home")) {

            finish();

        } else {

            if (PowerPreference.getDefaultFile().getBoolean("islogin", false)) {
                PowerPreference.getDefaultFile().setBoolean("skipintro", true);
                startActivity(new Intent(getApplicationContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finishAffinity();

            }

        }

    }



}
