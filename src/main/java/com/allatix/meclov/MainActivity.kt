package com.allatix.meclov

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {

  /**
   * The returned name must match the component name registered on the JavaScript side, or React
   * Native cannot find the root component to render.
   */
  override fun getMainComponentName(): String {
    return "Meclov"
  }

  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // Passing the fabricEnabled flag turns the new renderer on only when the build enables the new
    // architecture.
    return DefaultReactActivityDelegate(
        this,
        mainComponentName,
        DefaultNewArchitectureEntryPoint.fabricEnabled)
  }
}
