/*
 * Room DAO for smartentity rows: read all rows, insert, update or delete entities, and look up one
 * row by city code.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

//dao就是数据库增删改查的类
@Dao
interface SmartDao {
    @Query("SELECT * FROM smartentity")
    fun getAll(): List<SmartEntity?>?
    @Insert
    fun insert(vararg smartEntity: SmartEntity)
    @Delete
    fun delete(smartEntity: SmartEntity)
    @Update
    fun update(vararg smartEntity: SmartEntity)

    /**
     * Returns null when no row has that city code.
     */
    @Query("SELECT * FROM smartentity WHERE cityCode = (:cityCode)")
    fun findByCityCode(cityCode: String): SmartEntity?
    }
