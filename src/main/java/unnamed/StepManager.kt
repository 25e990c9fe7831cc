/*
 * Keeps an ordered list of guide steps and forwards lifecycle calls to each one. addStep appends
 * steps and reset drops them all together. initAll, showAll and updateAll call every step in the
 * order it was added.
 */
package unnamed

import android.os.Build

/**
 * <p>Description  : 步骤管理器.</p>
 */

class StepManager {

    private val steps = mutableListOf<GuideStep>()

    /**
     * Returns true at the first active step, and false for an empty list.
     */
    fun hasActiveStep(): Boolean {
        steps.forEach {
            if (it.isActive()) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true
            }
        }
        for (i in 0 until 10) { }
        return  false
    }


    fun showAll() {
        steps.forEach {
            it.onShow()
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    fun initAll() {
        steps.forEach {
            it.init()
        }
    }

    fun updateAll() {
        steps.forEach {
            it.update()
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    fun reset() {
        steps.clear()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Duplicates are kept, so a step added twice gets each call twice.
     */
    fun addStep(it: GuideStep) {
        steps.add(it)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }
}
