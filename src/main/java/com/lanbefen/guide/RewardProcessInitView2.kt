package com.lanbefen.guide

// No-op callback passed from RewardProcessActivity.initView.
val rewardProcessInitViewNoOp: () -> Unit = {}
