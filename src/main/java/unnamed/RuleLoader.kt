package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON

/**
 * Loads the bundled junk rules (assets/junk_rules.json: the rule groups by id, each rule {pattern, target, name})
 * into [CleanRule]s by group id. A missing or broken file gives no rules.
 */
class RuleLoader {
    fun loadRules(context: Context): Map<Int, List<CleanRule>> {
        val rules = HashMap<Int, List<CleanRule>>()
        try {
            val text = context.assets.open("junk_rules.json").bufferedReader().use { it.readText() }
            val groups = JSON.parseObject(text)
            for (key in groups.keys) {
                val group = key.toInt()
                val list = ArrayList<CleanRule>()
                val array = groups.getJSONArray(key)
                for (i in 0 until array.size) {
                    val rule = array.getJSONObject(i)
                    list.add(CleanRule(rule.getString("pattern"), rule.getString("target") ?: "", rule.getString("name") ?: "", group))
                }
                rules[group] = list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rules
    }
}
