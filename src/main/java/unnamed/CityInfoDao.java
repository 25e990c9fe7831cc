/*
 * Room DAO for the cityinfo table. It inserts, updates and deletes whole CityInfo rows, reads
 * every row ordered by pid, and patches single columns by city code. Because pid doubles as the
 * display order, updateSortOrder changes where getAll places a city.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanbefen.database.bean.CityInfo;

import java.util.List;

/**
 * 城市信息
 */
@Dao
public interface CityInfoDao {

    @Insert
    void insertCityInfo(CityInfo cityInfo);

    @Update
    void updateCityInfo(CityInfo cityInfo);

    @Delete
    void deleteCityInfo(CityInfo cityInfo);

    @Query("SELECT * FROM cityinfo order  by  pid")
    List<CityInfo> getAll();



    // 修改先后顺序   pid作为顺序使用
    @Query("UPDATE cityinfo SET pid = :sortOrder WHERE citycode = :code")
    void updateSortOrder( int sortOrder,String code);
    // 修改天气数据
    @Query("UPDATE cityinfo SET mixTemperature = :low,maxTemperature = :hight,weather = :weather WHERE citycode = :code")
    void updateWeather(String low, String hight, String weather,String code);


    @Query("SELECT * FROM cityinfo WHERE uid LIKE :uid")
    CityInfo findByUid(int uid );

    @Query("SELECT * FROM cityinfo WHERE cityCode LIKE :code")
    CityInfo findByCityCode(String code);
    /**
     * In SQLite, LIKE matches ASCII letters case-insensitively and honours any % or _ in the
     * argument; if several rows match, only one CityInfo comes back.
     */
    @Query("SELECT * FROM cityinfo WHERE name__cn LIKE :name__cn")
    CityInfo findByNameCn(String name__cn);
}
