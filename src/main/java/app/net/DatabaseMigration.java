/*
 * Opens the app database through DaoMaster.OpenHelper and, on a schema upgrade, passes the work to
 * DbMigrationHelper together with DaoMaster's create-all and drop-all table routines.
 */
package app.net;

import android.content.Context;

import com.nortanex.db.table.ChatListTableDao;
import com.nortanex.db.table.CurrUserTableDao;
import com.nortanex.db.table.FocusTableDao;
import com.nortanex.db.table.IpInfoTableDao;

public class DatabaseMigration extends DaoMaster.OpenHelper {

    /**
     * 创建一个数据库工厂的构造
     *
     * @param context 上下文
     * @param name    数据库名
     */
    public DatabaseMigration(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(DaoDatabase db, int oldVersion, int newVersion) {
        // The same migrate call runs for every version pair, since oldVersion and newVersion are
        // not passed on; the four DAO classes listed are the tables given to the helper.
        DbMigrationHelper.migrate(db, new DbMigrationHelper.TableListener() {
            @Override
            public void onCreateAllTables(DaoDatabase database, boolean isCreate) {
                DaoMaster.createAllTables(database, isCreate);
            }

            @Override
            public void onDropAllTables(DaoDatabase database, boolean ifExists) {
                DaoMaster.dropAllTables(database, ifExists);
            }
        }, ChatListTableDao.class,
                FocusTableDao.class,
                CurrUserTableDao.class,
                IpInfoTableDao.class);
    }
}
