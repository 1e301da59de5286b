package com.sellavik.lzbrowser.net.response;

/**
 * The user's welfare tasks.
 */
public class UserFuliTaskListResponse {
    /**
     * One task: its reward (rewardtype 0 gold coins, else change) and its progress turnindex of successnum.
     */
    public static class TaskListBean {
        private String name;
        private int reward;
        private int rewardtype;
        private int successnum;
        private int turnindex;

        public String getName() {
            return name;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardtype() {
            return rewardtype;
        }

        public int getSuccessnum() {
            return successnum;
        }

        public int getTurnindex() {
            return turnindex;
        }
    }
}
