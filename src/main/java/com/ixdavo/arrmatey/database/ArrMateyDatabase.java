/*
 * Declares the Room database and one DAO accessor per stored area: custom webpages, download
 * clients, instances, media server integrations and Wake-on-LAN devices. Room supplies the
 * concrete subclass that implements these getters, so callers obtain DAOs only through an instance
 * Room builds.
 */
package com.ixdavo.arrmatey.database;

import androidx.room.RoomDatabase;

import com.ixdavo.arrmatey.database.dao.CustomWebpageDao;
import com.ixdavo.arrmatey.database.dao.InstanceDao;
import com.ixdavo.arrmatey.database.dao.WolDeviceDao;
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao;
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao;

public abstract class ArrMateyDatabase extends RoomDatabase {
    public static final int $stable = 8;

    /**
     * Abstract getters with no parameters are how Room is told which DAOs to implement for this
     * database.
     */
    public abstract CustomWebpageDao getCustomWebpageDao();

    public abstract DownloadClientDao getDownloadClientDao();

    public abstract InstanceDao getInstanceDao();

    public abstract MediaServerIntegrationDao getMediaServerIntegrationDao();

    public abstract WolDeviceDao getWolDeviceDao();
}
