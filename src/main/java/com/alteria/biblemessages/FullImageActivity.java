package com.alteria.biblemessages;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FullImageActivity extends Activity{

    private SQLiteDatabase mDb;
    private DBActivityNew messagesdb;
    ArrayList<Integer> adids = new ArrayList<Integer>();
    ArrayList<String> messages = new ArrayList<>();
    String htmltxt;
     String dailyquote;
    ViewPager pager;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);
        //ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        //database
        messagesdb = new DBActivityNew(this);
        //select from table2
        int id =getIntent().getExtras().getInt("id");
        Cursor cu1=messagesdb.getCats("select Tid,Tidtext from table2 where Tid="+id);
        if(cu1!=null&&cu1.moveToFirst()){
            do{

                // If several rows match, the loop keeps only the last one's text.
                dailyquote = cu1.getString(cu1
                        .getColumnIndex("Tidtext"));

            }while(cu1.moveToNext());
        }
        cu1.close();
        Log.e("dailyquote",""+dailyquote);
        WebView web = findViewById(R.id.full_image_view);
        // With no matching row, or no text in it, dailyquote stays null and the page shows an empty
        // wrapper.
        htmltxt=dailyquote!=null?dailyquote:"";
        // These rewrites are the same as in Adpager, turning GRAPHIC tags into img tags for files
        // in the asset folder.
        htmltxt =htmltxt.replaceAll("<GRAPHIC>","<img src=\"file:///android_asset/");
        htmltxt =htmltxt.replaceAll("</GRAPHIC>","\"/>");
        // The wrapper page adds a style that shows paragraphs centred and green. The asset folder is
        // the base URL, so the page may load the images in it.
        web.loadDataWithBaseURL("file:///android_asset/", "<html><head><style type=\"text/css\">p{color:green; text-align:center;}</style></head><body>" +htmltxt+ "</body></html>", "text/html", "utf-8", null);
    }

}
