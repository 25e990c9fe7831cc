/*
 * A callback that takes a download progress value and posts half of it to the model's
 * mutableStyleType, so the UI sees a scaled value.
 */
package com.obraren.weather.viewmodel

class VoicePlanModelDownloadLambda(private val model: VoicePlanModel) : (Int) -> Unit {
    public override fun invoke(progress: Int) {
        // Integer division rounds down: progress 100 posts 50, and progress 7 posts 3.
        model.mutableStyleType.postValue(progress / 2)
        for (i in 0..9);
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (Math.floorDiv(12, 10) >= 0) {
            return
        }
        println("no, I am going to eat launch")
    }
}
