/*
 * Shows a claim's photos in a tabbed pager. onCreate picks four tab fragments based on the
 * "caseType" extra, gives them to MyAdapter for the ViewPager2 and names the tabs through
 * TabLayoutMediator. When its view is created, each fragment parses the JSON "data" extra and
 * starts a thread that POSTs form fields to an endpoint named in that JSON, over an OkHttp client
 * built on the system trust store. The OkHttp callback flattens one or more photo arrays from the
 * reply into two index-aligned lists, image URLs and captions. It then switches to the main thread
 * to show them in a GridView through GridViewAdapter, where tapping a thumbnail opens
 * TuiHuiPhotoActivity with the whole URL list and the tapped index.
 */
package com.dorlarex.nydxp.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorlarex.nydxp.R;
import com.dorlarex.nydxp.view.ExpandableTextView;


import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Expects two string extras on its Intent: "caseType", which chooses the tab set, and "data", a
 * JSON object that every fragment re-reads for its form fields, its endpoint key and the photoUrl
 * prefix. The Activity itself makes no network calls; it only builds the pager, and the fragments
 * do the loading when the pager creates their views.
 */
public class PhotoActivity extends AppCompatActivity {
    private static final String TAG = "PhotoActivity";

    /**
     * These two view fields are static, so they belong to the class rather than to one screen, and
     * each onCreate overwrites them with the views of the newest PhotoActivity before using them.
     */
    public static TabLayout tab_layout;
    public static ViewPager2 viewPager;
    /**
     * Back arrow in the layout; its listener simply finishes this Activity.
     */
    public ImageView back_imgId;

    /**
     * Pager pages in tab order. MyAdapter keeps this same list object, so pager position n shows
     * fragmentList.get(n), and the pager only ever shows the instances created in onCreate.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, index-aligned with fragmentList. The mediator calls tagList.get(position) for
     * each page, so both lists must be filled in the same order and to the same length, or a tab
     * lookup would go out of range.
     */
    public List<String> tagList = new ArrayList<>();
    /**
     * Only the fragments of the chosen case type are assigned. For case "1" sunShiFragment and
     * danzhengFragment stay null; for case "0" firstFragment and secondFragment stay null.
     */
    public FirstFragment firstFragment;
    public WFJFragment wfjFragment;
    public SecondFragment secondFragment;
    public TuihuiFragment tuihuiFragment;
    public danzhengFragment danzhengFragment;
    public SunShiFragment sunShiFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they would return
        // null.
        setContentView(R.layout.activity_phto);

        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        back_imgId = findViewById(R.id.back_imgId);


        // Closing this Activity also ends the pager; fragment threads and pending OkHttp calls are
        // not cancelled here.
        back_imgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Only the exact strings "1" and "0" are matched below. Any other value leaves the pager
        // with no adapter and the tab bar with no tabs.
        String caseTypeStr = getIntent().getStringExtra("caseType");

        // Case "1" pages, in order: unsorted photos (no photoType), FirstFragment (photoType 1),
        // SecondFragment (photoType 2) and returned photos.
        if (caseTypeStr.equals("1")) {
            wfjFragment = new WFJFragment();
            firstFragment = new FirstFragment();
            secondFragment = new SecondFragment();
            tuihuiFragment = new TuihuiFragment();
            fragmentList.add(wfjFragment);
            fragmentList.add(firstFragment);
            fragmentList.add(secondFragment);
            fragmentList.add(tuihuiFragment);
            tagList.add("未分拣照片");
            tagList.add("查勘照片");
            tagList.add("单证照片");
            tagList.add("退回照片");

            // The adapter must be set before the mediator is attached. TabLayoutMediator.attach
            // throws if the ViewPager2 has no adapter yet.
            MyAdapter adapter = new MyAdapter(this, fragmentList);
            viewPager.setAdapter(adapter);

            // Passing true as autoRefresh makes the mediator rebuild the tabs whenever the adapter
            // reports a data change. Each tab takes its text from tagList at the same position as
            // its page.
            new TabLayoutMediator(tab_layout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tagList.get(position));
                }
            }).attach();
        } else if (caseTypeStr.equals("0")) {
            // Case "0" keeps the first and last pages of case "1" and swaps the middle two for
            // SunShiFragment (photoType 3) and danzhengFragment (photoType 4).
            wfjFragment = new WFJFragment();
            sunShiFragment = new SunShiFragment();
            danzhengFragment = new danzhengFragment();
            tuihuiFragment = new TuihuiFragment();
            fragmentList.add(wfjFragment);
            fragmentList.add(sunShiFragment);
            fragmentList.add(danzhengFragment);
            fragmentList.add(tuihuiFragment);
            tagList.add("未分拣照片");
            tagList.add("损失照片");
            tagList.add("单证照片");
            tagList.add("退回照片");

            // Same order as in case "1": set the adapter first, then attach the mediator.
            MyAdapter adapter = new MyAdapter(this, fragmentList);
            viewPager.setAdapter(adapter);

            // The tabs are again titled from tagList by position, so the second and third titles
            // here differ from case "1" while the first and fourth are shared.
            new TabLayoutMediator(tab_layout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tagList.get(position));
                }
            }).attach();
        }

    }

      /**
       * Unsorted tab. It posts token, subRegistId and registNo with no photoType to findUrl and
       * shows every entry of the reply's unSortPhotos array. It adds no captions.
       */
      public static class WFJFragment extends Fragment {


        /**
         * The grid and its adapter are only created inside the main-thread runnable once a reply
         * has been parsed, so both stay null until then.
         */
        private GridViewAdapter gridAdapter;
        private GridView gridView;
        /**
         * The two lists are filled on the OkHttp callback thread and then handed by reference to
         * the adapter on the main thread. After that hand-off they are not modified again.
         */
        public  ArrayList<String> picturelist;
        public  ArrayList<String> reasonlist;
        /**
         * The root view is kept in a field so the callback, which runs long after onCreateView has
         * returned, can still find the grid inside it.
         */
        public  View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // All six fragments inflate the same layout and use only its gridView.
            view = inflater.inflate(R.layout.fragment_tuihui, container, false);
            // This null check alone decides whether a request is made. Without a "data" extra the
            // tab stays as the bare inflated layout.
            String datas = getActivity().getIntent().getStringExtra("data");
            if (datas != null) {
                // Request setup runs on a plain new thread so onCreateView can return at once. The
                // thread reads and parses the extra again on its own.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String datas = getActivity().getIntent().getStringExtra("data");
                            Timber.tag("PhotoActivity").e("返回结果");
                            // Invalid JSON here, or any of the three keys missing below, throws
                            // into the outer catch, so no request is sent.
                            JSONObject jsonObject = new JSONObject(datas);

                            // This is the only query form without a photoType field. The other
                            // four fetching tabs add one, with values 1 to 4.
                            RequestBody body = new FormBody.Builder()
                                    .add("token", jsonObject.getString("token"))
                                    .add("subRegistId", jsonObject.getString("subRegistId"))
                                    .add("registNo", jsonObject.getString("registNo"))

                                    .build();
                            // init with a null KeyStore makes the factory use the platform's
                            // default CA store. The first returned manager is cast to
                            // X509TrustManager and given to OkHttp together with the socket
                            // factory, so the TLS handshake and OkHttp's certificate checks use
                            // the same roots.
                            try {
                                // 使用系统默认的证书信任管理器。
                                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                trustManagerFactory.init((KeyStore) null);
                                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                                // 安装信任管理器
                                final SSLContext sslContext = SSLContext.getInstance("TLS");
                                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                                // A new client is built each time this view is created. Connect
                                // and read timeouts are 100000 ms each, which is 100 seconds.
                                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                                        .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                                        .connectTimeout(100000, TimeUnit.MILLISECONDS)
                                        .readTimeout(100000, TimeUnit.MILLISECONDS)

                                        .build();
                                // The endpoint comes from the "findUrl" key of the data JSON. If
                                // that key is missing, getString throws into the inner catch
                                // before any call is enqueued.
                                final Request requests = new Request.Builder()
                                        .url(jsonObject.getString("findUrl"))
                                        .post(body)
                                        .build();
                                // enqueue returns right away. Both callbacks run on an OkHttp
                                // dispatcher thread, not on the main thread and not on the thread
                                // started above.
                                mOkHttpClient.newCall(requests).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d("结果==ds", "onFailure: ");
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        //在子线程当中获取服务器响应的数据
                                        try {
                                            // Reading the body here is inside the try, so a read
                                            // error ends in the empty catch below, just like a
                                            // parse error.
                                            String WFJFragment = response.body().string();
                                            Log.d("结果未分类==", WFJFragment);
                                            Timber.tag("PhotoActivity").e("WFJFragment返回结果" + WFJFragment);

                                            // New lists are made per reply, so creating this view
                                            // again replaces the shown photos instead of adding to
                                            // them.
                                            picturelist = new ArrayList<>();
                                            reasonlist = new ArrayList<>();
                                            JSONObject resultObject = new JSONObject(WFJFragment);
                                            // The reply's unSortPhotos value is read with
                                            // getString and then parsed as an array. A reply
                                            // without that key throws, and the grid is not built.
                                            JSONArray jsonArray = new JSONArray(resultObject.getString("unSortPhotos"));

                                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                JSONObject dataObject = jsonArray.getJSONObject(i1);
                                                // Each URL is the data JSON's photoUrl followed by
                                                // photoSite from its first "/userPic" on. For
                                                // example, with photoUrl P and photoSite
                                                // d/x/userPic/7.jpg the entry is P/userPic/7.jpg.
                                                picturelist.add(jsonObject.getString("photoUrl")+ dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                Timber.tag("PhotoActivity").e("WFJFragment 照片地址" + jsonObject.getString("photoUrl")+dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                            }

                                            // Views may only be changed on the main thread, so the
                                            // grid is bound through runOnUiThread after all
                                            // entries have been parsed.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The grid is looked up only now, from the view kept
                                                    // in the field, because this is the first point
                                                    // where it is needed.
                                                    gridView = view.findViewById(R.id.gridView);
                                                    // reasonlist is empty for this tab, so
                                                    // GridViewAdapter skips setting any caption.
                                                    gridAdapter = new GridViewAdapter(getActivity(), R.layout.grid_item_layout, picturelist,reasonlist);
                                                    gridView.setAdapter(gridAdapter);
                                                    // This item listener does nothing. Taps on a
                                                    // thumbnail reach the image's own OnClickListener,
                                                    // set in GridViewAdapter.getView.
                                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                                        }

                                                    });
                                                }
                                            });


                                        } catch (Exception e) {

                                        }

                                    }
                                });

                            } catch (Exception e) {
                                // Reached if building the TLS context or the client throws, or if
                                // "findUrl" is missing.
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            // Reached if the data extra is not valid JSON or lacks token,
                            // subRegistId or registNo.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }


            // The view is returned with an empty grid. Photos appear only after the callback has
            // posted to the main thread.
            return view;
        }
    }


    /**
     * Tab for photoType 1. It merges three groups from the reply into one grid in this order:
     * listAn, the listBiaoD array nested inside the listBiaoD object, and every photo array inside
     * listSanZ. Each entry's caption is its photoTypeName.
     */
    public static class FirstFragment extends Fragment {


        private GridViewAdapter gridAdapter;
        private GridView gridView;
        public  ArrayList<String> picturelist;
        public  ArrayList<String> reasonlist;
        public  View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {


            // Start-up is the same as in WFJFragment. Only the form body and the parsing of the
            // reply differ.
            view = inflater.inflate(R.layout.fragment_tuihui, container, false);
            String datas = getActivity().getIntent().getStringExtra("data");
            if (datas != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String datas = getActivity().getIntent().getStringExtra("data");
                            Timber.tag("PhotoActivity").e("返回结果");
                            JSONObject jsonObject = new JSONObject(datas);

                            // Same three fields as the unsorted tab, plus photoType "1".
                            RequestBody body = new FormBody.Builder()
                                    .add("token", jsonObject.getString("token"))
                                    .add("subRegistId", jsonObject.getString("subRegistId"))
                                    .add("registNo", jsonObject.getString("registNo"))
                                    .add("photoType", "1")
                                    .build();
                            try {
                                // 使用系统默认的证书信任管理器。
                                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                trustManagerFactory.init((KeyStore) null);
                                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                                // 安装信任管理器
                                final SSLContext sslContext = SSLContext.getInstance("TLS");
                                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                                // Same TLS and timeout setup as WFJFragment: system trust store,
                                // 100 seconds to connect and 100 seconds to read.
                                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                                        .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                                        .connectTimeout(100000, TimeUnit.MILLISECONDS)
                                        .readTimeout(100000, TimeUnit.MILLISECONDS)

                                        .build();
                                // Same "findUrl" endpoint as the other query tabs; only the form
                                // body tells the server which photos to return.
                                final Request requests = new Request.Builder()
                                        .url(jsonObject.getString("findUrl"))
                                        .post(body)
                                        .build();
                                mOkHttpClient.newCall(requests).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d("结果==ds", "onFailure: ");
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        //在子线程当中获取服务器响应的数据
                                        String FirstFragment = response.body().string();
                                        // The body is read before this try, so an IOException
                                        // while reading leaves onResponse through its throws
                                        // clause. From here on, any parse error is caught silently
                                        // and the grid is left unset.
                                        try {
                                            Log.d("结果查勘==", FirstFragment);

                                            // Both lists grow by exactly one entry per photo, so
                                            // caption i always belongs to URL i when
                                            // GridViewAdapter indexes them.
                                            picturelist = new ArrayList<>();
                                            reasonlist = new ArrayList<>();
                                            JSONObject resultObject = new JSONObject(FirstFragment);
                                            // First group: listAn, a flat array of photo objects.
                                            JSONArray jsonArray = new JSONArray(resultObject.getString("listAn"));

                                            if (jsonArray.length()>0) {
                                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                    JSONObject dataObject = jsonArray.getJSONObject(i1);
                                                    // Same URL rule as the unsorted tab. A photoSite
                                                    // without "/userPic" makes indexOf return -1,
                                                    // substring throws, and the whole parse stops before
                                                    // the grid is built.
                                                    picturelist.add(jsonObject.getString("photoUrl")+ dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    Timber.tag("PhotoActivity").e("FirstFragment 照片地址" + jsonObject.getString("photoUrl")+ dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    // If photoTypeName is missing, the URL from this
                                                    // iteration is already added, but the exception ends
                                                    // the parse, so the mismatched lists are never
                                                    // shown.
                                                    reasonlist.add(dataObject.getString("photoTypeName"));
                                                }
                                            }

                                            // listBiaoD is an object that wraps an array under the
                                            // same key. An object with no keys is skipped, but one
                                            // that has keys and no inner listBiaoD throws and ends
                                            // the parse.
                                            JSONObject dataJSONObject2 = new JSONObject(resultObject.getString("listBiaoD"));
                                            if (dataJSONObject2.length()>0) {

                                                JSONArray jsonArray2 = new JSONArray(dataJSONObject2.getString("listBiaoD"));


                                                if (jsonArray2.length() > 0) {
                                                for (int i1 = 0; i1 < jsonArray2.length(); i1++) {
                                                    JSONObject dataObject = jsonArray2.getJSONObject(i1);
                                                    picturelist.add(jsonObject.getString("photoUrl")+  dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    Timber.tag("PhotoActivity").e("FirstFragment 照片地址" + jsonObject.getString("photoUrl")+dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    reasonlist.add(dataObject.getString("photoTypeName"));
                                                }

                                            }

                                            }

                                            // Third group: listSanZ is an array of groups, each
                                            // with its own "photo" array, flattened in group
                                            // order. For example, groups holding 2 and 3 photos
                                            // add 5 entries after those of the first two groups.
                                            JSONArray jsonArray1 = new JSONArray(resultObject.getString("listSanZ"));


                                            if (jsonArray1.length() > 0) {
                                                for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                                    JSONObject dataObject = jsonArray1.getJSONObject(i1);
                                                    // Every group must carry a "photo" key. A group
                                                    // without one throws and ends the parse.
                                                    JSONArray jsonArray2 = new JSONArray(dataObject.getString("photo"));

                                                    for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                                        JSONObject dataObject2 = jsonArray2.getJSONObject(i2);
                                                        picturelist.add( jsonObject.getString("photoUrl")+ dataObject2.getString("photoSite").substring(dataObject2.getString("photoSite").indexOf("/userPic")));
                                                        Timber.tag("PhotoActivity").e("FirstFragment 照片地址" + jsonObject.getString("photoUrl")+dataObject2.getString("photoSite").substring(dataObject2.getString("photoSite").indexOf("/userPic")));
                                                        reasonlist.add(dataObject2.getString("photoTypeName"));
                                                    }
                                                }
                                            }


                                            // The grid is bound once, after all three groups are
                                            // read, and shows them in the order they were added.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    gridView = view.findViewById(R.id.gridView);
                                                    gridAdapter = new GridViewAdapter(getActivity(), R.layout.grid_item_layout, picturelist,reasonlist);
                                                    gridView.setAdapter(gridAdapter);
                                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                                        }

                                                    });
                                                }
                                            });


                                        } catch (Exception e) {

                                        }

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }


            // Returns before any photos are loaded, just like the other tabs.
            return view;

        }
    }

    /**
     * Tab for photoType 2. It reads the same three groups as FirstFragment, but in the order
     * listAn, listSanZ, listBiaoD, so the same data would appear in a different order in the grid.
     */
    public static class SecondFragment extends Fragment {


        private GridViewAdapter gridAdapter;
        private GridView gridView;
        public  ArrayList<String> picturelist;
        public  ArrayList<String> reasonlist;
        public  View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            view = inflater.inflate(R.layout.fragment_tuihui, container, false);
            String datas = getActivity().getIntent().getStringExtra("data");
            if (datas != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String datas = getActivity().getIntent().getStringExtra("data");
                            Timber.tag("PhotoActivity").e("返回结果");
                            JSONObject jsonObject = new JSONObject(datas);

                            // Same three fields as the other query tabs, plus photoType "2".
                            RequestBody body = new FormBody.Builder()
                                    .add("token", jsonObject.getString("token"))
                                    .add("subRegistId", jsonObject.getString("subRegistId"))
                                    .add("registNo", jsonObject.getString("registNo"))
                                    .add("photoType", "2")

                                    .build();
                            try {
                                // 使用系统默认的证书信任管理器。
                                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                trustManagerFactory.init((KeyStore) null);
                                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                                // 安装信任管理器
                                final SSLContext sslContext = SSLContext.getInstance("TLS");
                                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                                // Same client setup as the other tabs: system trust store,
                                // 100-second connect and read timeouts.
                                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                                        .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                                        .connectTimeout(100000, TimeUnit.MILLISECONDS)
                                        .readTimeout(100000, TimeUnit.MILLISECONDS)

                                        .build();
                                final Request requests = new Request.Builder()
                                        .url(jsonObject.getString("findUrl"))
                                        .post(body)
                                        .build();
                                mOkHttpClient.newCall(requests).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d("结果==ds", "onFailure: ");
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        //在子线程当中获取服务器响应的数据
                                        String SecondFragment = response.body().string();
                                        Log.d("结果车险单证==", SecondFragment);

                                        // The body was read and logged before this try, so only
                                        // parse errors from here on are caught, and they are
                                        // caught silently.
                                        try {
                                            picturelist = new ArrayList<>();
                                            reasonlist = new ArrayList<>();

                                            JSONObject jsonObject1 = new JSONObject(SecondFragment);
                                            // First group: flat listAn array, with the same URL
                                            // rule and photoTypeName caption as FirstFragment.
                                            JSONArray jsonArray1 = new JSONArray(jsonObject1.getString("listAn"));
                                            if (jsonArray1.length()>0) {
                                                for (int i1 = 0; i1 < jsonArray1.length(); i1++) {

                                                    JSONObject dataObject = jsonArray1.getJSONObject(i1);

                                                    picturelist.add(jsonObject.getString("photoUrl")+  dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    Timber.tag("PhotoActivity").e("FirstFragment 照片地址" + jsonObject.getString("photoUrl")+dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    reasonlist.add(dataObject.getString("photoTypeName"));
                                                }
                                            }


                                                // Second group: each listSanZ entry holds its own
                                                // "photo" array, and these are added in group order.
                                                JSONArray jsonArray = new JSONArray(jsonObject1.getString("listSanZ"));

                                            if (jsonArray.length()>0) {
                                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                    JSONObject dataObject = jsonArray.getJSONObject(i1);
                                                    JSONArray jsonArray2 = new JSONArray(dataObject.getString("photo"));
                                                    for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                                        JSONObject dataObject2 = jsonArray2.getJSONObject(i2);
                                                        picturelist.add(jsonObject.getString("photoUrl")+  dataObject2.getString("photoSite").substring(dataObject2.getString("photoSite").indexOf("/userPic")));
                                                        Timber.tag("PhotoActivity").e("FirstFragment 照片地址" + jsonObject.getString("photoUrl")+ dataObject2.getString("photoSite").substring(dataObject2.getString("photoSite").indexOf("/userPic")));
                                                        reasonlist.add(dataObject2.getString("photoTypeName"));
                                                    }
                                                }
                                            }
                                            // Despite its name, jsonArray2 is a JSONObject, and
                                            // dataJSONObject2 is the array inside it under the
                                            // same listBiaoD key. An empty object adds nothing.
                                            JSONObject jsonArray2 = new JSONObject(jsonObject1.getString("listBiaoD"));
                                            if (jsonArray2.length()>0) {
                                                JSONArray dataJSONObject2 = new JSONArray(jsonArray2.getString("listBiaoD"));
                                                if (dataJSONObject2.length()>0){
                                                for (int i1 = 0; i1 < dataJSONObject2.length(); i1++) {
                                                    JSONObject dataObject2 = dataJSONObject2.getJSONObject(i1);
                                                    picturelist.add(jsonObject.getString("photoUrl")+  dataObject2.getString("photoSite").substring(dataObject2.getString("photoSite").indexOf("/userPic")));
                                                    Timber.tag("PhotoActivity").e("FirstFragment 照片地址" + jsonObject.getString("photoUrl")+dataObject2.getString("photoSite").substring(dataObject2.getString("photoSite").indexOf("/userPic")));
                                                    reasonlist.add(dataObject2.getString("photoTypeName"));
                                                }
                                            }

                                            }

                                            // Binds the merged lists to the grid on the main
                                            // thread once all three groups are parsed.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    gridView = view.findViewById(R.id.gridView);
                                                    gridAdapter = new GridViewAdapter(getActivity(), R.layout.grid_item_layout, picturelist,reasonlist);
                                                    gridView.setAdapter(gridAdapter);
                                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                                        }

                                                    });
                                                }
                                            });


                                        } catch (Exception e) {

                                        }

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }


            return view;

        }
    }

    /**
     * Returned photos. This tab posts only subRegistId and registNo, with no token and no
     * photoType. It posts to the data JSON's "url" key instead of "findUrl" and reads the reply's
     * submitPhotos array.
     */
    public static class TuihuiFragment extends Fragment {


        private GridViewAdapter gridAdapter;
        private GridView gridView;
        public  ArrayList<String> picturelist;
        public  ArrayList<String> reasonlist;
        public  View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

           view = inflater.inflate(R.layout.fragment_tuihui, container, false);

            String datas = getActivity().getIntent().getStringExtra("data");
            if (datas != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String datas = getActivity().getIntent().getStringExtra("data");

                            Timber.tag("PhotoActivity").e("返回结果");
                            JSONObject jsonObject = new JSONObject(datas);

                            // The only body without a token field, so the data JSON needs just
                            // subRegistId, registNo, url and photoUrl for this tab.
                            RequestBody body = new FormBody.Builder()
                                    .add("subRegistId", jsonObject.getString("subRegistId"))
                                    .add("registNo", jsonObject.getString("registNo"))

                                    .build();
                            try {
                                // 使用系统默认的证书信任管理器。
                                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                trustManagerFactory.init((KeyStore) null);
                                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                                // 安装信任管理器
                                final SSLContext sslContext = SSLContext.getInstance("TLS");
                                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                                        .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                                        .connectTimeout(100000, TimeUnit.MILLISECONDS)
                                        .readTimeout(100000, TimeUnit.MILLISECONDS)

                                        .build();
                                // The "url" key is required here. If it is missing, the inner
                                // catch prints the error and no call is made.
                                final Request requests = new Request.Builder()
                                        .url(jsonObject.getString("url"))
                                        .post(body)
                                        .build();
                                mOkHttpClient.newCall(requests).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d("结果==ds", "onFailure: ");
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        //在子线程当中获取服务器响应的数据
                                        String tuihui = response.body().string();
                                        Log.d("结果退回相册==", tuihui);

                                        // Here the lists are created before the try, so after a
                                        // parse failure they exist but are empty. They are still
                                        // never bound, because the runnable below is skipped.
                                        picturelist = new ArrayList<>();
                                        reasonlist = new ArrayList<>();

                                        try {
                                            JSONObject jsonObjects = new JSONObject(tuihui);
                                            // Photos are read from submitPhotos. A photo that
                                            // fails to parse stops the loop, and the grid is not
                                            // built.
                                            JSONArray jsonArray = new JSONArray(jsonObjects.getString("submitPhotos"));
                                            for (int i = 0; i < jsonArray.length(); i++) {

                                                JSONObject dataObject = jsonArray.getJSONObject(i);
                                                // Same photoUrl plus "/userPic" suffix rule as the
                                                // other tabs.
                                                picturelist.add( jsonObject.getString("photoUrl")+dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                Timber.tag("PhotoActivity").e("退回相册" + jsonObject.getString("photoUrl")+dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                // Captions come from photoName here, while the other
                                                // tabs use photoTypeName.
                                                reasonlist.add(dataObject.getString("photoName"));
                                            }

                                                // 读完全部照片后刷新一次列表
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The grid is looked up in the view stored when
                                                        // onCreateView ran, on the main thread.
                                                        gridView = view.findViewById(R.id.gridView);
                                                        gridAdapter = new GridViewAdapter(getActivity(), R.layout.grid_item_layout, picturelist,reasonlist);
                                                        gridView.setAdapter(gridAdapter);
                                                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                                            }

                                                        });
                                                    }
                                                });


                                        } catch (Exception e) {

                                        }


                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }


            return view;

        }
    }

    /**
     * Tab for photoType 4. It shows only the reply's listAn array, with photoTypeName captions, in
     * one flat loop. An empty array gives an empty grid that still gets an adapter.
     */
    public static class danzhengFragment extends Fragment {


        private GridViewAdapter gridAdapter;
        private GridView gridView;
        public  ArrayList<String> picturelist;
        public  ArrayList<String> reasonlist;
        public  View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            view = inflater.inflate(R.layout.fragment_tuihui, container, false);
            String datas = getActivity().getIntent().getStringExtra("data");
            if (datas != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String datas = getActivity().getIntent().getStringExtra("data");

                            Timber.tag("PhotoActivity").e("返回结果");
                            JSONObject jsonObject = new JSONObject(datas);

                            // Same fields as the other query tabs, with photoType "4".
                            RequestBody body = new FormBody.Builder()
                                    .add("token", jsonObject.getString("token"))
                                    .add("subRegistId", jsonObject.getString("subRegistId"))
                                    .add("registNo", jsonObject.getString("registNo"))
                                    .add("photoType", "4")

                                    .build();
                            try {
                                // 使用系统默认的证书信任管理器。
                                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                trustManagerFactory.init((KeyStore) null);
                                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                                // 安装信任管理器
                                final SSLContext sslContext = SSLContext.getInstance("TLS");
                                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                                // Same client as the other tabs: 100-second timeouts and system
                                // default trust roots.
                                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                                        .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                                        .connectTimeout(100000, TimeUnit.MILLISECONDS)
                                        .readTimeout(100000, TimeUnit.MILLISECONDS)

                                        .build();
                                final Request requests = new Request.Builder()
                                        .url(jsonObject.getString("findUrl"))
                                        .post(body)
                                        .build();
                                mOkHttpClient.newCall(requests).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d("结果==ds", "onFailure: ");
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        //在子线程当中获取服务器响应的数据
                                        try {
                                            // The body is read inside the try here, so read errors
                                            // and parse errors alike end in the empty catch.
                                            String danzhengFragment = response.body().string();
                                            Log.d("结果非车单证==", danzhengFragment);
                                            Timber.tag("PhotoActivity").e("结果非车单证");

                                            picturelist = new ArrayList<>();
                                            reasonlist = new ArrayList<>();

                                            JSONObject jsonObject1 = new JSONObject(danzhengFragment);

                                            // A reply without listAn throws at getString, and
                                            // nothing is bound.
                                            JSONArray jsonArray1 = new JSONArray(jsonObject1.getString("listAn"));
                                                for (int i1 = 0; i1 < jsonArray1.length(); i1++) {

                                                    JSONObject dataObject = jsonArray1.getJSONObject(i1);

                                                    // As in the other tabs, photoSite is cut at its
                                                    // first "/userPic", so an entry without it throws
                                                    // here, the loop stops, and the grid is not built.
                                                    picturelist.add( jsonObject.getString("photoUrl")+ dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    Timber.tag("PhotoActivity").e("单证照片地址" + jsonObject.getString("photoUrl")+ dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                    reasonlist.add(dataObject.getString("photoTypeName"));
                                                }



                                            // Runs only when every listAn entry has been parsed.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    gridView = view.findViewById(R.id.gridView);
                                                    gridAdapter = new GridViewAdapter(getActivity(), R.layout.grid_item_layout, picturelist,reasonlist);
                                                    gridView.setAdapter(gridAdapter);
                                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                                        }

                                                    });
                                                }
                                            });


                                        } catch (Exception e) {

                                        }


                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }).start();
            }


            return view;

        }
    }

    /**
     * Tab for photoType 3. Like danzhengFragment, it reads only the reply's flat listAn array and
     * captions each photo with its photoTypeName.
     */
    public static class SunShiFragment extends Fragment {


        private GridViewAdapter gridAdapter;
        private GridView gridView;
        public  ArrayList<String> picturelist;
        public  ArrayList<String> reasonlist;
        public  View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            view = inflater.inflate(R.layout.fragment_tuihui, container, false);
            String datas = getActivity().getIntent().getStringExtra("data");
            if (datas != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String datas = getActivity().getIntent().getStringExtra("data");

                            Timber.tag("PhotoActivity").e("返回结果");
                            JSONObject jsonObject = new JSONObject(datas);

                            // Same fields as the other query tabs, with photoType "3".
                            RequestBody body = new FormBody.Builder()
                                    .add("token", jsonObject.getString("token"))
                                    .add("subRegistId", jsonObject.getString("subRegistId"))
                                    .add("registNo", jsonObject.getString("registNo"))
                                    .add("photoType", "3")

                                    .build();
                            try {
                                // 使用系统默认的证书信任管理器。
                                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                trustManagerFactory.init((KeyStore) null);
                                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                                // 安装信任管理器
                                final SSLContext sslContext = SSLContext.getInstance("TLS");
                                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                                // Same client setup as the other tabs.
                                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                                        .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                                        .connectTimeout(100000, TimeUnit.MILLISECONDS)
                                        .readTimeout(100000, TimeUnit.MILLISECONDS)

                                        .build();
                                final Request requests = new Request.Builder()
                                        .url(jsonObject.getString("findUrl"))
                                        .post(body)
                                        .build();
                                mOkHttpClient.newCall(requests).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d("结果==ds", "onFailure: ");
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body read sits inside this try. The reply is held in
                                        // a local named danzhengFragment, which has no tie to the
                                        // danzhengFragment class.
                                        try {
                                            //在子线程当中获取服务器响应的数据
                                            String danzhengFragment = response.body().string();
                                            Log.d("结果==", danzhengFragment);
                                            Timber.tag("PhotoActivity").e("损失照片返回接口==" + danzhengFragment);

                                            picturelist = new ArrayList<>();
                                            reasonlist = new ArrayList<>();

                                            JSONObject jsonObject1 = new JSONObject(danzhengFragment);

                                            // Only listAn is read. Any other groups in the reply
                                            // are ignored by this tab.
                                            JSONArray jsonArray1 = new JSONArray(jsonObject1.getString("listAn"));
                                            for (int i1 = 0; i1 < jsonArray1.length(); i1++) {

                                                JSONObject dataObject = jsonArray1.getJSONObject(i1);

                                                picturelist.add(jsonObject.getString("photoUrl")+ dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                Timber.tag("PhotoActivity").e(" 损失照片地址" + jsonObject.getString("photoUrl")+dataObject.getString("photoSite").substring(dataObject.getString("photoSite").indexOf("/userPic")));
                                                reasonlist.add(dataObject.getString("photoTypeName"));
                                            }


                                            // Binds the grid on the main thread after the loop has
                                            // finished.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    gridView = view.findViewById(R.id.gridView);
                                                    gridAdapter = new GridViewAdapter(getActivity(), R.layout.grid_item_layout, picturelist,reasonlist);
                                                    gridView.setAdapter(gridAdapter);
                                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                                        }

                                                    });
                                                }
                                            });
                                        } catch (Exception e) {

                                        }

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }).start();
            }


            return view;

        }
    }

    /**
     * Binds two parallel lists to grid cells: data.get(i) is the image URL for cell i and
     * reasonlist.get(i) its caption. Every fragment above passes lists built so that their indexes
     * line up.
     */
    private static class GridViewAdapter extends ArrayAdapter<String> {
        /**
         * Must be an Activity, because getView casts it to get a LayoutInflater. Every caller
         * passes getActivity().
         */
        private Context context;
        private int layoutResourceId;
        /**
         * Both initializers are replaced in the constructor by the caller's lists, so the adapter
         * shares those list objects instead of copying them.
         */
        private ArrayList<String> data = new ArrayList<>();
        private  ArrayList<String> reasonlist = new ArrayList<>();

        public GridViewAdapter(Context context, int layoutResourceId, ArrayList<String> data,ArrayList<String> reasonlist) {
            // ArrayAdapter's count comes from data, so cells are indexed by data's size.
            // reasonlist must therefore be empty or at least that long.
            super(context,layoutResourceId,data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
            this.reasonlist = reasonlist;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder;
            // A null convertView means a new cell: it is inflated once, and its image and caption
            // views are cached in a ViewHolder stored as the row tag. A recycled row reuses that
            // holder and skips the lookups.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.image = row.findViewById(R.id.image);
                holder.reasontext = row.findViewById(R.id.tv_content);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            // 复用的条目也要按当前位置绑定点击事件和说明文字
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The click opens the full-screen viewer. position is the getView argument
                    // captured for this binding, so a recycled row opens the photo it currently
                    // shows.
                    Intent intent = new Intent(context, TuiHuiPhotoActivity.class);

                    // The whole URL list is passed under "pictureurllist", together with the
                    // tapped index under "position".
                    intent.putStringArrayListExtra("pictureurllist", data);
                    intent.putExtra("position",position);
                    context.startActivity(intent);

                }
            });

            // Captions are set only when the list has any entries. For the unsorted tab it is
            // empty, so its captions are never set.
            if (reasonlist.size()>0) {
                holder.reasontext.setText(reasonlist.get(position));
            }

            // Glide decodes the URL to a bitmap, center-crops it to fill the cell and caches the
            // decoded, transformed result on disk. Loading into a reused ImageView replaces any
            // earlier request on it, so a recycled cell does not show a stale image.
            Glide.with(context)
                    .asBitmap()
                    .load(data.get(position))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.image);
            return row;
        }

        /**
         * Cached child views of one grid row. It is created once per inflated row and then read
         * back from the row tag.
         */
        class ViewHolder {
            ImageView image;
            ExpandableTextView reasontext;
        }
    }


    /**
     * Serves the prebuilt fragments to the ViewPager2. It is an inner class, so it holds a
     * reference to its PhotoActivity, and it keeps the Activity's fragmentList itself, not a copy.
     */
    public class MyAdapter extends FragmentStateAdapter {

        public List<Fragment> fragmentList;

        public MyAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragmentList = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance at this position instead of creating a new fragment.
            // Positions run 0 to 3 for both case types.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            // The page count equals the fragment count, which is 4 for either recognized caseType.
            return fragmentList.size();
        }
    }

}
