/*
 * Hosts the management navigation graph below a toolbar whose up arrow acts like back.
 * onBackPressed asks the view model's isReady whether to move up inside the graph or to finish the
 * activity. onCreate must assign binding before any back press, because onBackPressed reads it to
 * find the nav controller.
 */
package com.alvivel.core.management.presentation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.alvivel.core.management.presentation.binding.ManagementErrorReportBinding

class ManagementErrorReportActivity : ErrorReportBaseActivity() {

    private val viewModel: ManagementActViewModel by viewModels()
    private var navHostFragment: NavHostFragment? = null
    lateinit var binding: ManagementErrorReportBinding

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar arrow through the same isReady check as the system back.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Navigate back inside the graph when the view model allows it, otherwise leave
        if (viewModel.isReady) {
            Navigation.findNavController(binding.navHostFragment).navigateUp()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local binding shadows the property and is stored right away so the lateinit field is
        // set.
        val binding = ManagementErrorReportBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        // The non-null cast fails if the view with that id does not hold a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        setSupportActionBar(binding.toolbar)
        // The !! calls rely on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
    }
}
