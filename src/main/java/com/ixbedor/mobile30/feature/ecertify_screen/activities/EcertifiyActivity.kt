/*
 * Hosts the eCertify flow in a single frame container, driven by events from an activity-scoped
 * EcertifyViewModel. onCreate passes the Claim from the intent to the view model, adds the
 * provider fragment, and then starts collecting UI events. AttachmentClicked and DetailsClicked
 * add a fragment on top of the current one with a back stack entry, so Back pops it. ListClicked
 * replaces the container's content instead. The fragments can share state through the same view
 * model instance.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.activities

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FrameContainerBinding2
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import dagger.hilt.android.AndroidEntryPoint
import ecertifymodel.EcertifyViewModel
import app.signature.ECertifySignatureFragment
import app.signature.EcertifyDetailFragment
import app.signature.ECertifyFragment as EcertifyListFragment
import app.signature.EcertifyProviderFragment
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EcertifiyActivity : Hilt_EcertifiyActivity() {
    private lateinit var binding: FrameContainerBinding2
    var previousScreenName: String? = null
        private set

    private val viewModel by viewModels<EcertifyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameContainerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 33 the typed getParcelableExtra is used. Older versions use the deprecated form
        // with as?, so an extra of another type becomes null. A missing extra also reaches
        // setClaim as null.
        viewModel.setClaim(
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("CLAIM_DETAIL", Claim::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("CLAIM_DETAIL") as? Claim
            }
        )
        init()
        collectViewModelEvents()
    }

    private fun init() {
        // Other code can read this value but cannot set it.
        previousScreenName = intent.getStringExtra("PREVIOUS_SCREEN_NAME")
        // FragmentManager restores fragments after recreation, so the tag lookup keeps a second
        // provider fragment from being stacked in the frame.
        if (supportFragmentManager.findFragmentByTag(EcertifyProviderFragment.getTag()) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.frame.id, EcertifyProviderFragment.newInstance(), EcertifyProviderFragment.getTag())
                .commit()
        }
    }

    private fun collectViewModelEvents() {
        // The collection runs in lifecycleScope, so it lasts until the activity is destroyed.
        lifecycleScope.launch{
            viewModel.viewEvents.collect{
                when(it){
                    is EcertifyViewModel.UiEvent.AttachmentClicked -> {
                        openAttachmentFragment()
                    }
                    is EcertifyViewModel.UiEvent.DetailsClicked -> {
                        openDetailsFragment()
                    }
                    is EcertifyViewModel.UiEvent.ListClicked -> {
                        replaceWithListFragment()
                    }
                }
            }
        }
    }

    /**
     * Handles DetailsClicked by adding the signature fragment. With add, the fragment underneath
     * stays attached, and Back removes only this one.
     */
    private fun openDetailsFragment(){
        supportFragmentManager.beginTransaction()
            .add(binding.frame.id, ECertifySignatureFragment.newInstance(), ECertifySignatureFragment.getTag())
            .addToBackStack(ECertifySignatureFragment.getTag())
            .commit()
    }

    /**
     * Replace removes every fragment currently in the frame. Popping this entry restores them.
     */
    private fun replaceWithListFragment(){
        // The back stack entry is named after the detail fragment's tag.
        supportFragmentManager.beginTransaction()
            .replace(binding.frame.id, EcertifyListFragment.newInstance(), EcertifyListFragment.getTag())
            .addToBackStack(EcertifyDetailFragment.getTag())
            .commit()
    }

    /**
     * Handles AttachmentClicked by placing the detail fragment over the current one, using the
     * same tag for the fragment and its back stack entry.
     */
    private fun openAttachmentFragment(){
        supportFragmentManager.beginTransaction()
            .add(binding.frame.id, EcertifyDetailFragment.newInstance(), EcertifyDetailFragment.getTag())
            .addToBackStack(EcertifyDetailFragment.getTag())
            .commit()
    }

    /**
     * This screen reports an empty screen name.
     */
    override fun getScreenView(): DatdogScreenview = DatdogScreenview("")

    /**
     * Returning false tells the base activity that this screen has no bottom navigation.
     */
    override fun hasBottomNav(): Boolean {
        return false
    }
}
