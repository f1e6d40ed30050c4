package net.raldelia;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Runs tasks on server ticks. */
public final class Scheduler {
	private static final List<Task> tasks = new ArrayList<>();
	private static long now;

	/** Runs the action delay ticks from now, then every period ticks until it is cancelled. */
	public static Task repeat(long delay, long period, Consumer<Task> action) {
		Task task = new Task();
		task.next = now + delay;
		task.period = period;
		task.action = action;
		tasks.add(task);
		return task;
	}

	static void tick() {
		now++;
		for(Task task : List.copyOf(tasks)) {
			if(task.next == now && tasks.contains(task)) {
				task.next += task.period;
				task.action.accept(task);
			}
		}
	}

	public static final class Task {
		private long next, period;
		private Consumer<Task> action;

		public void cancel() { tasks.remove(this); }
	}
}
