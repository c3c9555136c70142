/*
 * Screen that inflates a layout with one container and puts a LoginFragment in it under that
 * fragment's tag, with Hilt providing injection.
 */
package com.ixbedor.mobile30.feature.personal_information.activities

import app.login2.LoginFragment
import app.ui.binding.FrameHostBinding

import android.os.Bundle

import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalInformationActivity : Hilt_PersonalInformationActivity() {
	private lateinit var viewBinding : FrameHostBinding
	override fun getScreenView(): DatdogScreenview =
		 DatdogScreenview("")

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewBinding = FrameHostBinding.inflate(layoutInflater)
		setContentView(viewBinding.root)
		// The fragment is added only on first creation, because after recreation the
		// FragmentManager restores it; adding it again would put a second LoginFragment in the
		// container.
		if (savedInstanceState == null) init()

	}


	private fun init() {
		val fragment = LoginFragment.newInstance()
		supportFragmentManager.beginTransaction().add(
			viewBinding.container.id,
			fragment, LoginFragment.getTag()
		).commit()
	}
}
