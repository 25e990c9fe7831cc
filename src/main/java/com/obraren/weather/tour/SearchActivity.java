/*
 * Runs a search screen for scenic spots and cities. After setting the content view, initViews
 * looks up the views, gives each list its adapter and layout, and adds a header to the
 * empty-result list; initViewModel then requests the city list and feeds each emission to the
 * hot-search and empty-result adapters. Typing, the keyboard action and the search button send the
 * query to the view model, and SearchDataObserver receives the results. setViewState switches
 * between three panels. Views, adapters and state sit in public fields with static accessors so
 * helper classes built with the activity can reach them.
 */
package com.obraren.weather.tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.view.BLConstraintLayout;
import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.tools.bean.ScenicSpotIndexBean;
import com.obraren.tools.bean.ScenicSpotSearchBean;
import com.obraren.tools.view.FakeStatusBar;
import com.obraren.weather.R;
import com.obraren.weather.adapter.CitySearchAdapter;
import com.obraren.weather.citymanager.view.SpaceItemDecoration2;
import com.obraren.weather.databinding.ActivitySearchTravelBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchListInputHelper;
import unnamed.StringDecoder;
import unnamed.DensityUtil;
import unnamed.StatusBarHelper;
import unnamed.SearchTextWatcher;
import unnamed.SearchEditorActionListener;
import unnamed.EmptyRecommendClickHelper;
import unnamed.CitySearchInputHelper;
import unnamed.SearchDataObserver;
import unnamed.FragmentArgs;

/**
 * Listener and observer classes are built with this activity as an argument and reach its fields
 * through the static methods below.
 */
public class SearchActivity extends AbstractActivity {

    /**
     * setViewState acts only on these three values; any other value is stored in viewState but
     * changes no panel's visibility.
     */
    private final static int VIEW_CITY = 0;//城市热门词页面
    private final static int VIEW_SEARCHING = 1;//搜索内容页面
    private final static int VIEW_EMPTY = 2;//搜索为空页面

    public ImageView backButton;
    public ImageView searchIcon;
    public ImageView clearButton;
    public EditText searchInput;
    public TextView searchButton;
    public RecyclerView hotSearchRecycler;
    public RecyclerView sideCityRecycler;
    public RecyclerView searchRecycler;
    public RecyclerView emptySearchRecycler;
    public ConstraintLayout defaultLayout;
    public ConstraintLayout searchingLayout;
    public ConstraintLayout emptyLayout;

    public SearchListAdapter searchListAdapter;
    public CitySearchAdapter cityAdapter;
    public CitySearchAdapter sideCityAdapter;
    public SearchEmptyRecommendAdapter emptyRecommendAdapter;

    /**
     * Starts at -1, which matches no VIEW_ constant, so the first setViewState call with any of
     * them is never skipped by its equality check.
     */
    public int viewState = -1;
    /**
     * The search button passes this value to doSearch as it is; no method in this class assigns
     * it.
     */
    public String keyword;
    /**
     * Replaced by each search-data emission with whatever getList returns, null included, because
     * the assignment comes before the null check in initViewModel.
     */
    public List<ScenicSpotIndexBean.ListBean> cityList = new ArrayList<>();
    public List<ScenicSpotSearchBean.SearchResultBean> searchResults = new ArrayList<>();
    public TourMapViewModel viewModel;

    /**
     * Writes the flag and returns the value it was given, so a caller can set the flag and use the
     * value in one expression.
     */
    public static boolean setSearching(SearchActivity activity, boolean searching) {
        activity.searching = searching;
        return searching;
    }

    public boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_travel);
        StatusBarHelper.setLightStatusBar(this, false);
        // Must run first: the listeners and helpers below use the views and adapters that
        // initViews creates, and the lookups there need the content view set just above.
        initViews();
        // Must come before the observe call below, because viewModel stays null until
        // initViewModel assigns it.
        initViewModel();

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // The observer is registered with this activity as its owner.
        viewModel.searchResultData.observe(this, new SearchDataObserver(this));

        backButton.setOnClickListener(v -> {
            finishAfterTransition();
        });

        // The flag is set before the request, so it is already true by the time doSearch runs.
        searchButton.setOnClickListener(v -> {
            setSearching(this, true);
            viewModel.doSearch(keyword);
        });

        // Looked up once and passed to both input helpers. The service name comes from
        // StringDecoder.
        InputMethodManager imm = (InputMethodManager)getSystemService(StringDecoder.decode(""));
        // Works only because initViews has already created these adapters; before that, the fields
        // are null.
        cityAdapter.onItemClickListener = new CitySearchInputHelper(this, imm);
        searchListAdapter.inputHelper = new SearchListInputHelper(this, imm);
        emptyRecommendAdapter.clickHelper = new EmptyRecommendClickHelper(this);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearButton.setOnClickListener(v -> {
            // setText goes through the watcher added above, so clearing the field counts as an
            // edit.
            getSearchInput(this).setText("");
        });
    }

    /**
     * The early return keeps a repeated call from scrolling the list back to the top. For example,
     * a second VIEW_SEARCHING call after the user has scrolled leaves the list where it is.
     */
    public static void setViewState(SearchActivity activity, int state) {
        if (state == activity.viewState) {
            return;
        }

        activity.viewState = state;
        if (state == VIEW_SEARCHING) {
            //显示搜索内容页面
            activity.defaultLayout.setVisibility(View.GONE);
            activity.searchingLayout.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            // The cast depends on initViews giving this list a LinearLayoutManager. An offset of 0
            // puts item 0 at the top edge, so a new result set starts from its first entry.
            LinearLayoutManager layoutManager = (LinearLayoutManager)activity.searchRecycler.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else if (state == VIEW_CITY) {
            //显示热搜城市页面
            activity.defaultLayout.setVisibility(View.VISIBLE);
            activity.searchingLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
        } else if (state == VIEW_EMPTY) {
            //显示搜索为空页面
            activity.defaultLayout.setVisibility(View.GONE);
            activity.searchingLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            // Same reset as the searching branch, here for the empty-result list. The cast also
            // depends on the LinearLayoutManager set in initViews.
            LinearLayoutManager layoutManager = (LinearLayoutManager)activity.emptySearchRecycler.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

    }

    public static void openWeatherPage(SearchActivity activity, String cityCode,
                                        String scenicSpotId) {
        // An explicit intent to TourWeatherAct. Both ids are put as given, null included, under
        // keys from StringDecoder.
        Intent intent = new Intent(activity, TourWeatherAct.class);
        intent.putExtra(StringDecoder.decode(""), cityCode);
        intent.putExtra(StringDecoder.decode(""), scenicSpotId);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        // findViewById searches the content view set in onCreate, so this must run after
        // setContentView.
        backButton = findViewById(R.id.iv_back);
        searchInput = findViewById(R.id.search_travel);
        searchIcon = findViewById(R.id.iv_search_icon);
        clearButton = findViewById(R.id.iv_search_close);
        searchButton = findViewById(R.id.tv_search);
        hotSearchRecycler = findViewById(R.id.rv_hot_search);
        sideCityRecycler = findViewById(R.id.rv_side_city);
        searchRecycler = findViewById(R.id.rv_search);
        emptySearchRecycler = findViewById(R.id.rv_search_empty);
        defaultLayout = findViewById(R.id.layout_default);
        searchingLayout = findViewById(R.id.layout_search_ing);
        emptyLayout = findViewById(R.id.layout_search_empty);

        // The hot-search and side-city lists each get their own adapter instance, so each keeps
        // its own data.
        cityAdapter = new CitySearchAdapter();
        sideCityAdapter = new CitySearchAdapter();
        searchListAdapter = new SearchListAdapter();
        emptyRecommendAdapter = new SearchEmptyRecommendAdapter();

        // With ROW direction and FLEX_START, the items fill each row from the start edge, like
        // chips. Both Flexbox lists use this setup.
        FlexboxLayoutManager recommendLayout = new FlexboxLayoutManager(this);
        FlexboxLayoutManager sideCityLayout = new FlexboxLayoutManager(this);
        recommendLayout.setFlexDirection(FlexDirection.ROW);
        recommendLayout.setJustifyContent(JustifyContent.FLEX_START);
        sideCityLayout.setFlexDirection(FlexDirection.ROW);
        sideCityLayout.setJustifyContent(JustifyContent.FLEX_START);
        // Each Flexbox list gets a SpaceItemDecoration2 built from DensityUtil.dp(4).
        hotSearchRecycler.addItemDecoration(new SpaceItemDecoration2(DensityUtil.dp(4)));
        hotSearchRecycler.setLayoutManager(recommendLayout);
        hotSearchRecycler.setAdapter(cityAdapter);
        sideCityRecycler.addItemDecoration(new SpaceItemDecoration2(DensityUtil.dp(4)));
        sideCityRecycler.setLayoutManager(sideCityLayout);
        sideCityRecycler.setAdapter(sideCityAdapter);

        // setViewState casts the layout managers of searchRecycler and emptySearchRecycler to
        // LinearLayoutManager, so both must stay linear.
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchListAdapter);

        emptySearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        emptySearchRecycler.setAdapter(emptyRecommendAdapter);

        // Focus swaps the search icon for the clear button, so the clear button shows only while
        // the input has focus.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchIcon.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        // It is inflated without a parent, so the layout params on the XML root are not applied.
        // The container's own params decide the size.
        View header = LayoutInflater.from(this).inflate(R.layout.empty_search_header, null);
        // Header views live in a vertical container that is created on first use
        if (emptyRecommendAdapter.mHeaderLayout == null) {
            emptyRecommendAdapter.mHeaderLayout = new LinearLayout(header.getContext());
            emptyRecommendAdapter.mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            emptyRecommendAdapter.mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        int childCount = emptyRecommendAdapter.mHeaderLayout.getChildCount();
        // Passing the current child count as the index adds the new header after any existing
        // ones.
        emptyRecommendAdapter.mHeaderLayout.addView(header, childCount);
        // Only the first header needs a notification; later headers go into a container that is
        // already shown. If the adapter reports an empty view without a header, the position is -1
        // and nothing is notified. Otherwise item 0 is announced, as happens on a fresh adapter
        // whose container has just one child.
        if (emptyRecommendAdapter.mHeaderLayout.getChildCount() == 1) {
            int headerPosition = emptyRecommendAdapter.hasEmptyViewWithoutHeader() ? -1 : 0;
            if (headerPosition != -1) {
                emptyRecommendAdapter.notifyItemInserted(headerPosition);
            }
        }
    }

    /**
     * This and the getters below expose private state to the helper classes that receive the
     * activity.
     */
    public static SearchListAdapter getSearchListAdapter(SearchActivity activity) {
        return activity.searchListAdapter;
    }

    @Override
    public void initViewModel() {
        // getViewModel is passed the activity and the TourMapViewModel class.
        viewModel = getViewModel(this, TourMapViewModel.class);
        // The search key comes from the static FragmentArgs.args.
        viewModel.requestCityList(FragmentArgs.args.getSearchKey(), false);

        // For each emission, cityList takes the new list, the hot-search adapter takes it only
        // when it is non-null, and the empty-result adapter takes it either way.
        viewModel.getSearchData().observe(this, data -> {
            cityList = data.getList();
            List<ScenicSpotIndexBean.ListBean> list = data.getList();
            if (list != null) {
                // This is a plain reference assignment, so the adapter and cityList share the same
                // list object.
                cityAdapter.dataList = list;
                // A full rebind, because the whole list was replaced.
                cityAdapter.notifyDataSetChanged();
            }
            emptyRecommendAdapter.setData(data.getList());
        });
    }

    public static EditText getSearchInput(SearchActivity activity) {
        return activity.searchInput;
    }

    public static List<ScenicSpotIndexBean.ListBean> getCityList(SearchActivity activity) {
        return activity.cityList;
    }

    public static SearchEmptyRecommendAdapter getEmptyRecommendAdapter(SearchActivity activity) {
        return activity.emptyRecommendAdapter;
    }

    public static TourMapViewModel getMapViewModel(SearchActivity activity) {
        return activity.viewModel;
    }

    @Override
    public ViewBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Inflates a new root with no parent, separate from the content view set in onCreate.
        View root = inflater.inflate(R.layout.activity_search_travel, null, false);
        // Every view of the layout is required; a missing one is reported by its resource name
        int id;
        // Each lookup writes its id to id before the null check, so a break leaves behind the id
        // of the first view that is missing.
        missingId:
        {
            id = R.id.fake_status_bar;
            FakeStatusBar fakeStatusBar = root.findViewById(id);
            if (fakeStatusBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = root.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_search_close;
            ImageView ivSearchClose = root.findViewById(id);
            if (ivSearchClose == null) {
                break missingId;
            }
            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = root.findViewById(id);
            if (ivSearchIcon == null) {
                break missingId;
            }
            id = R.id.layout_default;
            ConstraintLayout layoutDefault = root.findViewById(id);
            if (layoutDefault == null) {
                break missingId;
            }
            id = R.id.layout_search;
            BLConstraintLayout layoutSearch = root.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }
            id = R.id.layout_search_empty;
            ConstraintLayout layoutSearchEmpty = root.findViewById(id);
            if (layoutSearchEmpty == null) {
                break missingId;
            }
            id = R.id.layout_search_ing;
            ConstraintLayout layoutSearchIng = root.findViewById(id);
            if (layoutSearchIng == null) {
                break missingId;
            }
            id = R.id.rl_search;
            RelativeLayout rlSearch = root.findViewById(id);
            if (rlSearch == null) {
                break missingId;
            }
            id = R.id.rv_hot_search;
            RecyclerView rvHotSearch = root.findViewById(id);
            if (rvHotSearch == null) {
                break missingId;
            }
            id = R.id.rv_search;
            RecyclerView rvSearch = root.findViewById(id);
            if (rvSearch == null) {
                break missingId;
            }
            id = R.id.rv_search_empty;
            RecyclerView rvSearchEmpty = root.findViewById(id);
            if (rvSearchEmpty == null) {
                break missingId;
            }
            id = R.id.rv_side_city;
            RecyclerView rvSideCity = root.findViewById(id);
            if (rvSideCity == null) {
                break missingId;
            }
            id = R.id.search_travel;
            EditText searchTravel = root.findViewById(id);
            if (searchTravel == null) {
                break missingId;
            }
            id = R.id.tv_hot;
            TextView tvHot = root.findViewById(id);
            if (tvHot == null) {
                break missingId;
            }
            id = R.id.tv_search;
            TextView tvSearch = root.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }
            id = R.id.tv_side_city;
            TextView tvSideCity = root.findViewById(id);
            if (tvSideCity == null) {
                break missingId;
            }
            // Reached only if every lookup succeeded. The root must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            ActivitySearchTravelBinding binding = new ActivitySearchTravelBinding((ConstraintLayout) root,
                    fakeStatusBar, ivBack, ivSearchClose, ivSearchIcon, layoutDefault,
                    layoutSearch, layoutSearchEmpty, layoutSearchIng, rlSearch,
                    rvHotSearch, rvSearch, rvSearchEmpty, rvSideCity, searchTravel, tvHot,
                    tvSearch, tvSideCity);
            return binding;
        }
        // Runs only after a break. For example, if tv_hot is missing, id holds R.id.tv_hot and the
        // exception names that resource after a prefix from StringDecoder.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
