package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.services.NzbgetStub
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import com.ixdavo.arrmatey.stubs.services.SABnzbdStub
import com.ixdavo.arrmatey.stubs.services.TransmissionStub

/** The start's content: the queues of the four download clients. */
fun fillDownloadClients(stubs: Map<String, Any>) {
    // gb is 2^30 bytes, a Long so sizes such as 12 * gb (12_884_901_888) do not overflow Int.
    val gb = 1_073_741_824L
    (stubs.getValue("qbittorrent") as QBittorrentStub).apply {
        addTorrent(QBittorrentStub.Torrent("a1f3c9e2", "Harbour.Lights.S02E03.1080p", 2 * gb, 0.42, "downloading", "hd", "tv"))
        addTorrent(QBittorrentStub.Torrent("b7d204aa", "Paper.Moons.2021.2160p", 9 * gb, 0.65, "stoppedDL", "4k", "movies"))
        addTorrent(QBittorrentStub.Torrent("c93e51f0", "Glass.Orchard.2019.1080p", 5 * gb, 1.0, "uploading", "hd", "movies"))
    }
    (stubs.getValue("transmission") as TransmissionStub).apply {
        addTorrent(TransmissionStub.Torrent("d0e8a713", "Northern.Line.S01E05.720p", gb, 0.3, 4, "/downloads/tv"))
        addTorrent(TransmissionStub.Torrent("e5b6c4d2", "Harbour.Lights.S01.Complete", 12 * gb, 0.8, 0, "/downloads/tv"))
        // gb / 2 gives 536_870_912 bytes.
        addTorrent(TransmissionStub.Torrent("f2a9d8e1", "Paper.Moons.Soundtrack.FLAC", gb / 2, 1.0, 6, "/downloads/music"))
    }
    (stubs.getValue("sabnzbd") as SABnzbdStub).apply {
        addJob(SABnzbdStub.Job("SABnzbd_nzo_k3j9", "Northern.Line.S01E06.1080p", 2_048.0, 820.0, "Downloading", "tv"))
        addJob(SABnzbdStub.Job("SABnzbd_nzo_p8q2", "Glass.Orchard.2019.Remux", 8_192.0, 8_192.0, "Paused", "movies"))
        addJob(SABnzbdStub.Job("SABnzbd_nzo_w4x7", "Harbour.Lights.S02E04.1080p", 1_536.0, 1_536.0, "Queued", "tv"))
    }
    (stubs.getValue("nzbget") as NzbgetStub).apply {
        // NZBGet groups take integer ids and Int sizes.
        addGroup(NzbgetStub.Group(101, "Harbour.Lights.S02E05.720p", 1_200, 300, "DOWNLOADING", "tv"))
        addGroup(NzbgetStub.Group(102, "Paper.Moons.2021.1080p", 6_000, 4_500, "PAUSED", "movies"))
        addGroup(NzbgetStub.Group(103, "Northern.Line.S01E07.720p", 900, 900, "QUEUED", "tv"))
    }
}
