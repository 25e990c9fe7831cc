/*
 * Sorts one scanned path into cleaner results by testing it against CleanEngine's rule sets in a
 * fixed order. The first rule that hits records it with CleanEngine.addItem, giving a category, a
 * name and optionally an app entry, and the local matchPath flag makes every later check skip. A
 * directory that no rule claims is reported to the path listeners, and its children are appended
 * to CleanEngine.pendingFiles. When listFiles returns null, the path goes to CleanEngine.scanFile
 * instead. Every call ends by decrementing workSize once.
 */
package com.obraren.base_clean

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AppEntry
import unnamed.AppNameResolver
import unnamed.CollectionUtils2
import unnamed.PathMatcher
import unnamed.StringDecoder

private fun startScanFile(
    file: File,
    workSize: AtomicInteger
) {
    // listFiles returns null for a non-directory or an unreadable directory, and an empty array
    // for an empty directory; the two cases take different branches below.
    val rules =file.listFiles()
    if (rules != null) {
        val rulesSize = rules.size
        val same =CleanEngine
        val fileName = file.absolutePath
        val unzipAppName = AppNameResolver.resolve( fileName)
        // A path matching ruleThird or ruleFourth starts with matchPath true, so it is never added
        // as an item and its children are never queued.
        var matchPath =
            if (!PathMatcher.matchesRule(fileName, (CleanEngine.ruleThird))&& !PathMatcher.matchesRule(fileName, (CleanEngine.ruleFourth))){
                false
            } else {
                true
            }

        // 命中少数明确目录规则。
        if (!matchPath) {
            // Compares by exact string equality. Every equal rule adds the directory, so two rules
            // with the same pattern add it twice.
            for (rule in CleanEngine.extraRules) {
                val absolutePath = rule.pattern
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                if (fileName == absolutePath) {
                    matchPath = true
                    val category: Int = rule.groupId()
                    val name: String = rule.name
                    for (ext in 0..9) {
                    }
                    same.addItem(category, name, file, false, null)
                }
            }
        }
        //普通文件命中0
        val isRule =PathMatcher.matchesRule(fileName, (CleanEngine.ruleSecond))
        // Matches on ruleSecond become category 5, unless the name resolved from the path matches
        // the decoded filter.
        if (!matchPath && isRule) {
            val isFilter = if(!PathMatcher.matchesRule(unzipAppName,(StringDecoder.decode("")))) {
                    false
                } else {
                    true
                }
            if (!isFilter) {
                //普通文件类型命中5
                same.addItem(5, "", file,true, null)
                matchPath = true
            }
        }
        //普通文件命中1
        val isMatches =PathMatcher.matchesRule(fileName, (CleanEngine.ruleFirst))
        // On a ruleFirst hit whose name also passes matchesName, the package is pulled out of the
        // path and resolved to an installed app's label and icon.
        if (!matchPath && isMatches) {
            val isMatches =PathMatcher.matchesName(
                fileName,
                (StringDecoder.decode(""))
            )
            if (isMatches) {
                //普通文件命中1
                val pkgName =  PathMatcher.extractPackage(
                    fileName,
                    (StringDecoder.decode("")),
                     "", false
                )
                val resolveAppName: String =
                    AppNameResolver.resolve(pkgName)
                val label: String =
                     AppNameResolver.resolveLabel(CleanEngine.packageManager, resolveAppName)
                var icon: Drawable?
                //获取icon
                val manager =  CleanEngine.packageManager
                // getApplicationInfo throws when no package has that name; the icon is then null
                // and falls back to CleanEngine.defaultIcon below.
                try {
                    val applicationInfo: ApplicationInfo =
                        manager.getApplicationInfo(resolveAppName, PackageManager.GET_META_DATA)
                    icon = manager.getApplicationIcon(applicationInfo)
                } catch (e: Exception) {
                    icon = null
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                if (icon == null) {
                    icon = CleanEngine.defaultIcon
                }
                matchPath = true
                // App-linked items use category -1 and carry an AppEntry, so a label and an icon
                // are always present.
                same.addItem(
                    -1,
                    label,
                    file,
                    false, AppEntry(label, icon)
                )
            }
        }

        //普通文件命中2
        val fileisEmpty = if (rulesSize == 0) true else false
        // An empty directory (rulesSize 0) not yet claimed becomes category 4, but only when all
        // three later pattern checks fail.
        if (!matchPath && fileisEmpty) {
            //普通文件类型命中3
            val notMatchPath1 = PathMatcher.matchesRule(fileName, (CleanEngine.ruleFirst))
            if(!notMatchPath1) {
                //普通文件类型命中4
                val notMatchPath2 = PathMatcher.matchesRule(unzipAppName, (StringDecoder.decode("")))
                if(!notMatchPath2) {
                    //普通文件类型命中5
                    val notMatchPath3 = PathMatcher.matchesRule(fileName, (StringDecoder.decode("")))
                    if(!notMatchPath3) {
                        same.addItem(4, "", file,true, null)//命中4
                        matchPath = true
                    }
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (!matchPath) {
            val entry = CleanEngine.pathHelper
            val findCount = CleanEngine.activeScans
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The incremented counter gives each unclaimed directory a running number; listeners
            // get it with the current item total, e.g. the third unclaimed directory reports 3.
            val pathCount = findCount.incrementAndGet()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            val canonicalPath = file.path
            var part = CleanEngine.getAllItemsSize()
            for (pathListener in entry.listeners) {
                pathListener.onFound(
                    pathCount,
                    0,
                    canonicalPath ,//路径
                    part //当前大小
                )
            }
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println ( "i am a java" )
            }
            val ssd =  CleanEngine.pendingFiles
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println ( "i am a java" )
            }
            // The children are queued for a later pass rather than scanned recursively here.
            CollectionUtils2.addAll(ssd, rules)
        }
    } else {
        val sum =
             CleanEngine
        // A path that could not be listed is handed to scanFile.
        sum.scanFile(file)
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println ( "i am a java" )
        }
    }

    // Runs on every branch, so workSize drops by exactly one for each call.
    workSize.decrementAndGet()
    if(Build.BRAND == "" ) {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println ( "code to eat roast chicken" )
        }
    }
}
