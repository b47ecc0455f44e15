/*
 * Shows each row of table2's Tidtext column as a swipeable page, each one an HTML view with a
 * share button. onCreate reads every row into messages in query order, then attaches the adapter
 * and jumps to the page whose position was passed as the "id" extra. The adapter builds pages on
 * demand from that list, rewriting GRAPHIC tags into image tags that point into the app's assets.
 * Both the page count and each page's content come from messages, so the list must be filled
 * before the adapter is set.
 */
package com.alteria.biblemessages;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class Adpager extends FragmentActivity {

    private SQLiteDatabase mDb;
    private DBActivityNew messagesdb;
   ArrayList<Integer> adids = new ArrayList<Integer>();
   ArrayList<String> messages = new ArrayList<>();
    String htmltxt;
    ViewPager pager;
    WebView web;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//disable rotation
       setContentView(R.layout.pager);
        Intent i = getIntent();
        Bundle b = i.getExtras();
        //check null
        if (b == null) {
            // Without extras the activity stops here, since the "id" extra read at the end of
            // onCreate comes from them.
            throw new AssertionError();
        }
        //database
        messagesdb = new DBActivityNew(this);
        //select from table2

        Cursor cu1=messagesdb.getCats("select Tid,Tidtext from table2");
        if(cu1!=null&&cu1.moveToFirst()){
            do{
                String message = cu1.getString(cu1
                        .getColumnIndex("Tidtext"));
                // A null text becomes an empty page rather than being skipped, so page positions
                // keep matching the row order.
                messages.add(message!=null?message:"");
            }while(cu1.moveToNext());
        }
        cu1.close();
        pager = findViewById(R.id.pager);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        pager.setAdapter(new ImagePagerAdapter());
        // The "id" extra is used as a zero-based page position, not as a Tid value; for example, 0
        // opens the first row read.
        pager.setCurrentItem(getIntent().getExtras().getInt("id"));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own key objects, because instantiateItem returns the inflated view
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.full_image, view, false);
            // The web and htmltxt fields hold only the page built last, since ViewPager also
            // builds the neighbouring pages.
            web = imageLayout.findViewById(R.id.full_image_view);
            Button sharebtn = imageLayout.findViewById(R.id.sharebtn);

            htmltxt = messages.get(position);
            htmltxt = htmltxt.replaceAll("<GRAPHIC>", "<img src=\"file:///android_asset/");
            htmltxt = htmltxt.replaceAll("</GRAPHIC>", "\"/>");
            web.loadDataWithBaseURL("fake://not/needed", htmltxt, "", "UTF-8", "");
            view.addView(imageLayout);

            sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The original row text is shared, with its GRAPHIC tags left as they are, and
                    // it is read by position at click time.
                    share(messages.get(position));

                }
            });
            return imageLayout;
        }


        public void share(String htmltxt){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");
            // Html.fromHtml turns the prefixed markup into styled text, which goes into the intent
            // as a Spanned extra.
            Spanned htmlquote =  Html.fromHtml("download link: https://play.google.com/store/apps/details?id=com.example.messages" +htmltxt);
            intent.putExtra(Intent.EXTRA_TEXT,  htmlquote);
            startActivity(Intent.createChooser(intent, "Share the Content"));

        }
    }

}
