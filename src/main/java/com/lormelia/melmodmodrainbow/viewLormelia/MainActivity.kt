/*
 * Builds the main screen by hand-binding a drawer layout with a toolbar, tab pager and banner
 * container, then runs one lifecycle coroutine that fills the tabs, loads a banner ad, starts an
 * in-app review request, requests consent information, wires navigation, sets up update checks and
 * asks for storage permission. Listener objects built here each receive this activity. The
 * coroutine assigns consentInformation, and the callback inside loadConsentForm reads it, so that
 * callback must fire only after the coroutine passes that step. The install listener is registered
 * in the coroutine and removed in onDestroy.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.ads.BannerAdListener
import com.lormelia.melmodmodrainbow.databinding.ActivityMainBinding
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.TabPagerAdapter
import com.lormelia.melmodmodrainbow.viewmodel.MainViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.consent_sdk.zzas
import com.google.android.gms.internal.consent_sdk.zzau
import com.google.android.gms.internal.consent_sdk.zzay
import com.google.android.gms.internal.consent_sdk.zzba
import com.google.android.gms.internal.consent_sdk.zzbc
import com.google.android.gms.internal.consent_sdk.zzbg
import com.google.android.gms.internal.consent_sdk.zzbh
import com.google.android.gms.internal.consent_sdk.zzcd
import com.google.android.gms.internal.consent_sdk.zzd
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.internal.consent_sdk.zzk
import com.google.android.gms.internal.consent_sdk.zzq
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.ironsource.mediationsdk.IronSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

/**
 * The main activity that serves as the entry point to the application.
 *
 * @property binding The view binding for the activity.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned once in onCreate from views checked one by one, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Resolved lazily through Koin; supplies the preferences and repository used in onCreate.
     */
    private val viewModel : MainViewModel by viewModel()

    private val adManager: AdManager by inject()

    /**
     * Assigned inside the onCreate coroutine; the consent-form callback in loadConsentForm reads
     * it and would throw if it fired before that assignment.
     */
    private lateinit var consentInformation: zzk
    // In-App-Update
    var appUpdateManager: com.google.android.play.core.appupdate.b? = null
    val initialCode = 17326

    /**
     * A single instance, so the object registered in onCreate is the same one onDestroy
     * unregisters.
     */
    private val installListener = InstallStateListener(this)

    /**
     * Called when the activity is starting. Initializes the activity layout, retrieves saved app name,
     * sets up the toolbar, and configures the navigation drawer toggle.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down, this Bundle contains the data it most recently
     * supplied in [onSaveInstanceState(Bundle)]. Note: Otherwise it is null.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the cast below throws ClassCastException if the layout root is
        // not a DrawerLayout.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val drawerLayout = view as DrawerLayout
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without a required id fails at creation instead of later.
        val bannerAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_ad_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner_ad_container))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.main_tb)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_tb))
        val navigationView = ViewBindings.findChildViewById<NavigationView>(view, R.id.navigationview)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navigationview))
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabLayout))
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.vp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vp))
        binding = ActivityMainBinding(drawerLayout, bannerAdContainer, toolbar, navigationView, tabLayout, viewPager)
        setContentView(drawerLayout)

        setSupportActionBar(binding.mainTb)
        // A missing or empty saved APK_NAME falls back to the app_name string; for example, ""
        // shows app_name, while "Foo" shows Foo.
        val appname= viewModel.preferences.sharedPreferences.getString("APK_NAME","")
        binding.mainTb.title = if (appname.isNullOrEmpty()) getString(R.string.app_name) else appname
        setSupportActionBar(binding.mainTb)
        // The toggle is registered as a drawer listener so its toolbar icon follows the drawer as
        // it opens and closes.
        ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.mainTb,
            R.string.drawer_open,
            R.string.drawer_close
        ).apply {
            binding.drawerLayout.addDrawerListener(this)
            // Sync the toggle indicator with the start drawer's current state
            syncState()
        }
        supportActionBar?.run {
            show()
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        // Runs in lifecycleScope, so this whole setup is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launchWhenCreated {
            viewModel.repository.getTabConfig().apply {
                binding.vp.adapter =
                    TabPagerAdapter(
                        supportFragmentManager,
                        this@apply
                    )
            }
            // Called after the adapter is set so the tabs are built from its pages; false keeps
            // the tabs from being rebuilt when the adapter changes.
            binding.tabLayout.setupWithViewPager(binding.vp, false)
            // page Load ad
            adManager.setPages(viewModel.repository.pages())
            val bannerContainer = binding.bannerAdContainer
            val adView = AdView(adManager.context)
            val adModel = adManager.adModel
            adView.adUnitId = adModel?.banner.toString()
            adView.setAdSize(AdSize.BANNER)
            // The listener gets the container and view; this method does not add the AdView to the
            // container.
            adView.adListener = BannerAdListener(bannerContainer, adView, adManager, this@MainActivity)
            // A failure to load is printed and the remaining setup still runs.
            try {
                adView.loadAd(AdRequest.Builder().build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adManager.initialize()
            // play store rate me i-app
            val context: Context = this@MainActivity
            // Uses the application context when present, otherwise this activity.
            val reviewContext = context.applicationContext ?: context
            val reviewManager = com.google.android.play.core.review.e(
                com.google.android.play.core.review.h(reviewContext)
            )
            val reviewService = reviewManager.a
            val logger = com.google.android.play.core.review.h.c
            logger.p("requestInAppReview (%s)", reviewService.b)
            // reviewRequest is whichever object the branch yields; on the null branch the message
            // is logged first, and either way ReviewFlowListener is attached below.
            val reviewRequest = if (reviewService.a == null) {
                logger.n("Play Store app is either not installed or not the official version")
                com.google.android.play.core.tasks.e.b(com.google.android.play.core.review.a())
            } else {
                val taskSource = com.google.android.play.core.tasks.l()
                reviewService.a.b(
                    com.google.android.play.core.review.f(reviewService, taskSource, taskSource),
                    taskSource
                )
                taskSource.a
            }
            reviewRequest.a(ReviewFlowListener(reviewManager, context))

            // The flag is set on the builder data before params is constructed from it.
            val constructData = com.google.android.ump.e.a()
            constructData.a = false
            val params = com.google.android.ump.e(constructData)

            // Must come before anything that runs loadConsentForm, whose callback reads this
            // field.
            consentInformation = zzd.a(this@MainActivity).b()

            val consentRequester = consentInformation.b
            // The request runs on consentRequester's executor, carrying this activity, params and
            // a listener bound to this activity.
            consentRequester.c.execute(
                zzq(
                    consentRequester, this@MainActivity, params,
                    ConsentInfoUpdateListener(this@MainActivity)
                )
            )
            binding.navigationview.setNavigationItemSelectedListener(NavigationItemListener(this@MainActivity))

            // In-App-Update
            val updateComponent = synchronized(com.google.android.play.core.appupdate.d::class.java) {
                if (com.google.android.play.core.appupdate.d.c_3 == null) {
                    val updateContext = applicationContext ?: this@MainActivity
                    com.google.android.play.core.appupdate.d.c_3 = com.google.android.play.core.appupdate.e(
                        com.google.android.play.core.appupdate.j(updateContext, 0)
                    )
                }
                com.google.android.play.core.appupdate.d.c_3
            }
            // The cast throws ClassCastException if the component yields another type.
            appUpdateManager = updateComponent.b.zza_4() as com.google.android.play.core.appupdate.b
            // Paired with unregisterListener in onDestroy.
            appUpdateManager!!.d(installListener)
            // The safe call skips attaching AppUpdateCheckHandler when the returned task is null.
            appUpdateManager!!.b()?.b(
                com.google.android.play.core.tasks.d.a,
                AppUpdateCheckHandler(this@MainActivity)
            )
            // Runtime permission checks exist only from API 23; on older versions the manifest
            // grant applies and nothing is asked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    Log.v("permisionas", "Permission is granted")
                } else {
                    Log.v("permisionas", "Permission is revoked")
                    // 123 is the request code the permission result is reported with.
                    ActivityCompat.requestPermissions(
                        this@MainActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        123
                    )
                }
            }
        }

    }

    /**
     * The dialog cannot be cancelled by touching outside or pressing back; only Yes runs the
     * normal back behaviour, No closes the dialog and Rate Us opens the store page.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Exit?")
            .setCancelable(false)
            .setNeutralButton("Rate Us") { dialog, id ->
                val uri = "market://details?id=${packageName}"
                // Without an app store to open market links there is nothing to rate in; stay here.
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, uri.toUri())
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            }
            .setPositiveButton("Yes") { dialog, id -> super.onBackPressed() }
            .setNegativeButton("No") { dialog, id -> dialog.cancel() }

        val alert = builder.create()
        alert.show()
    }
    /**
     * Not cancellable and with a single button, so the dialog can only be left through
     * RestartClickListener.
     */
    fun showUpdateReadyDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this).apply {
            setTitle("An update has just been downloaded.")
            setMessage("Update Now")
            setCancelable(false)
            setPositiveButton("RESTART", RestartClickListener(this@MainActivity))
            create().show()
        }
    }

    fun loadConsentForm() {
        // The loader is fetched before the thread check, so the check only guards the steps after
        // it.
        val formLoader: zzba = zzd.a(this).c()
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val formConfig: zzbc? = formLoader.b.get()
        // With no form data an error object is created and its a() called; no WebView is set up or
        // loaded.
        if (formConfig == null) {
            zzj(3, "No available form can be built.").a()
        } else {
            val formBuilder = formLoader.a.zzb() as zzas
            formBuilder.b(formConfig)
            val consentForm: zzay = formBuilder.zzb().zza()
            val formView: zzbg = (consentForm.e as zzbh).zzb()
            // Stored on the form first because the load at the end reads the WebView back from
            // consentForm.g.
            consentForm.g = formView
            // The WebView's background is transparent, and JavaScript must be on before
            // the HTML below is loaded.
            formView.setBackgroundColor(Color.TRANSPARENT)
            formView.settings.javaScriptEnabled = true
            // The client is set before loading so it sees the first page load.
            formView.webViewClient = com.google.android.gms.internal.consent_sdk.i(formView)
            // When consentInformation.b() returns 2 the form is shown, and its dismiss callback
            // calls loadConsentForm again, so the form is rebuilt after each dismissal while that
            // value stays 2.
            consentForm.i.set(com.google.android.gms.internal.consent_sdk.g { loadedForm ->
                if (consentInformation.b() == 2) {
                    loadedForm.a(this, com.google.android.ump.b.a { loadConsentForm() })
                }
            })
            val webView: WebView = consentForm.g
            val pageConfig: zzbc = consentForm.d
            // pageConfig.a is the base URL and pageConfig.b the HTML body; no history URL is
            // given.
            webView.loadDataWithBaseURL(pageConfig.a, pageConfig.b, "text/html", "UTF-8", null)
            // zzau(consentForm) runs on zzcd.a's handler 10000 ms after the load starts.
            zzcd.a.postDelayed(zzau(consentForm), 10000L)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with IronSource.onResume below so the SDK follows this activity's foreground
        // state.
        IronSource.onPause(this)

    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call because the coroutine may have been cancelled before appUpdateManager was
        // assigned.
        appUpdateManager?.unregisterListener(installListener)
    }

}
