package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for HMS's players client (the real SDK is not served by any registry): one player,
 * made up once, unless a test called StandIn.failNext("hms.player", code).
 */
public class PlayersClient {

    private static final Player PLAYER = new Player("玩家" + (1000 + new Random().nextInt(9000)),
            UUID.randomUUID().toString(), UUID.randomUUID().toString());

    public Task<Player> getGamePlayer() {
        return new Task<>("hms.player", PLAYER);
    }
}
