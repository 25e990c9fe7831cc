package com.beldavik.template.module.launch

/** The second entry to the app that the ad SDK knows as its main screen: it starts as the launch screen does. */
class AliasMainActivity : LaunchActivity()
